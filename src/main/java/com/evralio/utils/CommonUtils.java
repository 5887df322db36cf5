/*
 * Stateless helpers used across screens: navigation and phone intents, custom alert and menu
 * dialogs, date and timestamp formatting, bitmap conversion, dp/px conversion, a random
 * millisecond value and delay formatting. Each static helper creates what it needs on every call,
 * such as a new SimpleDateFormat, so nothing is shared between calls. The parsing helpers print
 * errors and return an empty string or null instead of throwing. The timestamp helpers let
 * NumberFormatException escape on non-numeric input. The two dp/px methods are instance methods,
 * so calling them needs a CommonUtils object.
 */
package com.evralio.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evralio.R;
import com.evralio.activity.HomeActivity;
import com.evralio.interfaces.DialogClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class CommonUtils {

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity when it is already on top and delivers the
     * intent to onNewIntent instead of stacking a copy. No NEW_TASK flag is added, so the context
     * should be an Activity.
     */
    public static void goToHomeScreen(Context mContext) {
        mContext.startActivity(new Intent(mContext, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }

    /**
     * When isAlert is true only the OK button shows; when false, Yes and No show. All three
     * buttons forward to the same dialogClick with the clicked view and the dialog, so the
     * callback tells them apart by view id and is responsible for dismissing.
     */
    public static void showAlertOk(Context context, boolean isAlert, String message, DialogClick dialogClick) {

        Dialog dialog = new Dialog(context);

        try {
            View customView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_dialog, new LinearLayout(context), false);
            dialog.setContentView(customView);
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);

            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog));
            dialog.show();

            TextView tvMessage = customView.findViewById(R.id.tvMessage);
            TextView tvOk = customView.findViewById(R.id.tvOk);
            TextView tvYes = customView.findViewById(R.id.tvYes);
            TextView tvNo = customView.findViewById(R.id.tvNo);

            // true for show ok button
            if (isAlert) {
                tvYes.setVisibility(View.GONE);
                tvNo.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
            } else {
                tvYes.setVisibility(View.VISIBLE);
                tvNo.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.GONE);
            }
            tvMessage.setText(message);
            dialog.show();

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This runs outside the try block, so a null dialogClick fails here at click
                    // time rather than being caught.
                    dialogClick.onDialogClick(view, dialog);
                }
            });

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogClick.onDialogClick(view, dialog);

                }
            });

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogClick.onDialogClick(view, dialog);

                }
            });

        } catch (Exception e) {
            // Any failure while building the dialog, such as a missing view id, is only printed.
            // The caller gets no signal, and the dialog may already be showing from the first
            // show() call.
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty dialog that is not yet shown: the caller must set its content and call
     * show(). It spans the full width, sits at the top of the screen, closes on outside touch and
     * uses a translucent no-title theme.
     */
    public static Dialog getDialogMenu(Context mContext) {

        final Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setCanceledOnTouchOutside(true);

        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams wlp = mDialog.getWindow().getAttributes();

        // The dim flag is set with a zero dim amount, so content behind the menu stays undimmed.
        wlp.dimAmount = 0f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return mDialog;
    }


    /**
     * Null returns false without matching. Anything else, including an empty string, must fully
     * match Android's built-in email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static Typeface setRegular(Context context) {
        // Loads the typeface from the app's assets on every call; nothing is cached.
        return Typeface.createFromAsset(context.getAssets(), "fonts/yagi_uhf_no_2.otf");
    }


    public static void makeCall(Context context, String mobileNumber) {

        // ACTION_CALL dials immediately instead of opening the dialer, so the app must hold the
        // CALL_PHONE permission at call time.
        final Intent intent = new Intent(Intent.ACTION_CALL);
        Uri uri = Uri.parse("tel: " + mobileNumber);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * Get Top Fragment class associated in stack
     *
     * @return fragment object of top stack fragment
     */
    public static Fragment getTopStackFragment(Context mContext) {
        // Requires a FragmentActivity context and a non-empty back stack. The top entry's name is
        // used as a tag lookup, so fragments must be added to the back stack under the same string
        // as their tag; otherwise null comes back.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        String fragmentTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        return fragmentManager.findFragmentByTag(fragmentTag);
    }


    /**
     * Date from "yyyy-MM-dd HH:mm:ss" to "MMM dd yyyy h:mm:ss aa"
     */

    public static String getDateFromYYMMDD(String date) {
        // Example: a 24-hour input time of 14:07:09 comes out as 2:07:09 with PM, after a short
        // month name in the default locale. A parse failure yields "" rather than an exception.
        String dateconverted_format = "MMM dd yyyy h:mm:ss aa";
        String converted_date = "";
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date givenData = formatter.parse(date);

            SimpleDateFormat timeFormatter = new SimpleDateFormat(dateconverted_format);
            converted_date = timeFormatter.format(givenData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted_date;
    }

    /**
     * Gives the same output as getDateFromYYMMDD, but the input puts the day first with dashes, as
     * "dd-MM-yyyy HH:mm:ss". A parse failure also returns "".
     */
    public static String getDateFromDDMMMYY(String date) {
        String dateconverted_format = "MMM dd yyyy h:mm:ss aa";
        String converted_date = "";
        try {
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date givenData = formatter.parse(date);

            SimpleDateFormat timeFormatter = new SimpleDateFormat(dateconverted_format);
            converted_date = timeFormatter.format(givenData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted_date;
    }

    // convert from bitmap to byte array
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and no detail is lost.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * Converts a Date.toString()-style string to "dd-MM-yyyy". On a parse failure it prints the
     * stack trace and returns null.
     */
    public static String parseTodaysDate(String time) {
        String inputPattern = "EEE MMM d HH:mm:ss zzz yyyy";
        String outputPattern = "dd-MM-yyyy";
        // Date.toString() always writes English day and month names, whatever the device locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
            Log.i("mini", "Converted Date Today:" + str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    // convert from byte array to bitmap
    public static Bitmap getImage(byte[] image) {
        // Returns null when the bytes are not a decodable image. A null array throws at
        // image.length.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    // Loads a bitmap from the given file path
    public static Bitmap getImageFromPhone(String iconName, boolean isDeviceIcon, Context mContext) {

        File directory = null;
        if (isDeviceIcon) {
            directory = new File(mContext.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES) + "/images/deviceImage");
        } else {
            directory = new File(mContext.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES) + "/images/locationImage");
        }

        File file;
        Bitmap bitmap = null;
        try {
            file = new File(iconName);
            // The stream is closed after decoding. A missing file gives null.
            FileInputStream stream = new FileInputStream(file);
            // decodeStream returns null for a file that exists but is not an image.
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Every timestamp helper below takes epoch milliseconds as a decimal string and reads it in
     * the device's default time zone; non-numeric text throws NumberFormatException. This one
     * gives a two-digit 24-hour hour, such as "09".
     */
    public static String getHours(String timestamp_in_string) {
        long timestamp = Long.valueOf(timestamp_in_string);
        Date date = new Date(timestamp);
        return new SimpleDateFormat("HH").format(date);
    }

    public static String getMonth(String timestamp_in_string) {
        long timestamp = Long.valueOf(timestamp_in_string);
        Date date = new Date(timestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months are zero-based, so January yields "0" and December "11", without
        // padding.
        return "" + cal.get(Calendar.MONTH);
    }


    public static String getDayOfWeek(String timestamp_in_string) {
        long timestamp = Long.valueOf(timestamp_in_string);
        Date date = new Date(timestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers the days from Sunday = 1 to Saturday = 7.
        return "" + cal.get(Calendar.DAY_OF_WEEK);
    }

    public static String getDay(String timestamp_in_string) {
        long timestamp = Long.valueOf(timestamp_in_string);
        Date date = new Date(timestamp);
        // Returns a two-digit day of the month, such as "07".
        return new SimpleDateFormat("dd").format(date);
    }

    public static String getYear(String timestamp_in_string) {
        long timestamp = Long.valueOf(timestamp_in_string);
        Date date = new Date(timestamp);
        return new SimpleDateFormat("yyyy").format(date);
    }

    /**
     * This method converts dp unit to equivalent device specific value in pixels.
     *
     * @param dp       A value in dp (Device independent pixels) unit. Which we need to convert into pixels
     * @param mContext Context to get resources and device specific display metrics
     * @return A int value to represent px equivalent to dp depending on device density
     */
    public int dpToPx(int dp, Context mContext) {
        DisplayMetrics displayMetrics = mContext.getResources()
                .getDisplayMetrics();
        // Scales by the physical horizontal dpi over the 160 baseline. Example: an xdpi of 320
        // gives a factor of 2, so 10 dp becomes 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * This method converts device specific pixels to density independent
     * pixels.
     *
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return A int value to represent dp equivalent to px value
     */
    public int pxToDp(int px, Context context) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        // Inverse of dpToPx: with an xdpi of 320, 20 px becomes 10 dp, rounded to the nearest
        // integer.
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    public static int getRandomNumber(){
        Random r = new Random();
        int Low = 5;
        // nextInt(10) gives 0 to 9, so result ranges from 5 to 14, and the returned value is a
        // whole number of seconds in milliseconds, from 5000 to 14000.
        int result = r.nextInt(10) + Low;

        return result*1000;
    }


    /**
     * Splits milliseconds into whole seconds and the remainder. Example: 12345 gives "12:345" and
     * 500 gives "00:500". Seconds are padded to two digits but not capped, so 123456 gives
     * "123:456".
     */
    public static String parseDelay(long delay){
        long sec  = delay/1000;
        long millis = delay % 1000;

        return String.format("%1$02d",sec) + ":" + String.format("%1$03d",millis);
    }



}
