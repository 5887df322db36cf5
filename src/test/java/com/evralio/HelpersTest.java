/*
 * Unit checks of the shared helpers in CommonUtils, DisplayUtils and LogUtils, and of the font set
 * by the Regular widgets. Most tests need only a plain Activity; the toast and snackbar test opens
 * Home for a real view hierarchy. Any global a test changes, such as the default locale, is
 * restored in a finally block.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evralio.activity.HomeActivity;
import com.evralio.interfaces.DialogClick;
import com.evralio.model.SaveHistory;
import com.evralio.utils.CommonUtils;
import com.evralio.utils.DisplayUtils;
import com.evralio.utils.LogUtils;
import com.evralio.widgets.RegularRadioButton;
import com.evralio.widgets.RegularTextView;
import com.evralio.widgets.RegularToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** CommonUtils, DisplayUtils, LogUtils and the Regular widgets with the app font. */
public class HelpersTest extends AppTestCase {

    @Test
    public void delayIsShownAsSecondsAndMilliseconds() {
        // 2345 ms splits into 2 s and 345 ms; the seconds pad to two digits and the milliseconds
        // to three.
        assertEquals("02:345", CommonUtils.parseDelay(2345));
        assertEquals("00:007", CommonUtils.parseDelay(7));
        // The seconds are not cut at two digits, so 123456 ms gives 123:456.
        assertEquals("123:456", CommonUtils.parseDelay(123456));
    }

    @Test
    public void randomDelayIsWholeSecondsFromFiveToFourteen() {
        Set<Integer> seen = new HashSet<>();
        // 500 draws over ten possible values make a missed value very unlikely, so seeing all ten
        // shows the whole range can be reached.
        for (int i = 0; i < 500; i++) {
            int delay = CommonUtils.getRandomNumber();
            assertTrue(delay >= 5000 && delay <= 14000 && delay % 1000 == 0);
            seen.add(delay);
        }
        assertEquals(10, seen.size());
    }

    @Test
    public void datesAreConvertedOrLeftEmpty() {
        assertEquals("Mar 04 2024 10:15:30 AM", CommonUtils.getDateFromYYMMDD("2024-03-04 10:15:30"));
        assertEquals("Dec 25 2023 2:05:00 PM", CommonUtils.getDateFromDDMMMYY("25-12-2023 14:05:00"));
        // Input in another pattern gives an empty string rather than an exception.
        assertEquals("", CommonUtils.getDateFromYYMMDD("04-03-2024"));
        assertEquals("04-03-2024", CommonUtils.parseTodaysDate("Mon Mar 04 10:15:30 GMT 2024"));
        // Text that can't be parsed gives null, unlike the empty string returned above.
        assertNull(CommonUtils.parseTodaysDate("yesterday"));
        Locale locale = Locale.getDefault();
        // A German default locale must still parse English day and month names; the finally block
        // restores the locale so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("04-03-2024", CommonUtils.parseTodaysDate("Mon Mar 04 10:15:30 GMT 2024"));
        } finally {
            Locale.setDefault(locale);
        }
        SaveHistory.getInstance().setCurrentDate();
        // With no argument, setCurrentDate stores today as two digits, a dot, two digits, a dot
        // and four digits.
        assertTrue(SaveHistory.getInstance().getCurrentDate().matches("\\d\\d\\.\\d\\d\\.\\d{4}"));
    }

    @Test
    public void questionDialogShowsYesAndNoAndHandsTheDialogOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Dialog[] clicked = new Dialog[1];
        // Passing false asks for the yes/no form, which hides the single Ok button.
        CommonUtils.showAlertOk(activity, false, "Clear?", new DialogClick() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void onDialogClick(View view, Dialog dialog) {
                clicked[0] = dialog;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clear?", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvOk).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvNo).getVisibility());
        dialog.findViewById(R.id.tvYes).performClick();
        // The yes click hands over the dialog itself and leaves it showing, so closing it is left
        // to the callback.
        assertSame(dialog, clicked[0]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void imagesRoundTripThroughBytes() {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        // A 6 x 4 bitmap that is encoded and then decoded keeps its size.
        Bitmap decoded = CommonUtils.getImage(CommonUtils.getBytes(bitmap));
        assertEquals(6, decoded.getWidth());
        assertEquals(4, decoded.getHeight());
        // A missing file gives null instead of throwing.
        assertNull(CommonUtils.getImageFromPhone("/no/such/file.png", true, EvraLioApplication.mContext));
    }

    @Test
    public void toastSnackbarAndLogsReachTheUser() {
        HomeActivity home = open(HomeActivity.class);
        DisplayUtils.showToast(home, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Any view inside Home can serve as the snackbar's anchor.
        DisplayUtils.showSnackbar(home.findViewById(R.id.ivHistory), "Hello");
        assertEquals("Hello", snackbarText(home));

        LogUtils.errorLog("T", "e");
        LogUtils.infoLog("T", "i");
        LogUtils.debugLog("T", "d");
        LogUtils.verboseLog("T", "v");
        // Each wrapper logs once under the tag, in call order, at its own level.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(4, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals(Log.DEBUG, logs.get(2).type);
        assertEquals(Log.VERBOSE, logs.get(3).type);
    }

    @Test
    public void regularWidgetsUseTheAppFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (TextView widget : new TextView[]{new RegularTextView(activity), new RegularRadioButton(activity),
                new RegularToggleButton(activity)}) {
            Typeface typeface = widget.getTypeface();
            assertNotNull(typeface);
            // The typeface must not be the default one, which shows the constructor's setFont took
            // effect.
            assertNotSame(Typeface.DEFAULT, typeface);
        }
    }
}
