/*
 * Static helpers that show short-lived messages in the app's colours. The toast has its text
 * background made transparent. The snackbars use an accent background with black text, and one
 * adds a green action button.
 */
package com.evralio.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evralio.R;

public class DisplayUtils {

    public static void showToast(Context mContext, String message) {

        Toast mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        // Looks up the toast's text by the platform message id, so it depends on the toast using
        // its standard view.
        mToast.getView().findViewById(android.R.id.message)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        mToast.show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        // snackbar_text and snackbar_action are the design library's own view ids inside the
        // snackbar layout.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlack));

        snackbar.show();
    }

    public static void showSnackbarAction(View view, String message, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlack));
        textView = snackbar.getView().findViewById(R.id.snackbar_action);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorGreen));

        // The listener runs when the action is tapped, and the snackbar then dismisses itself.
        snackbar.setAction(action, onClickListener);
        snackbar.show();
    }
}
