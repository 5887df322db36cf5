/*
 * Callback that receives both the clicked view and the dialog holding it.
 */
package com.evralio.interfaces;

import android.app.Dialog;
import android.view.View;

public interface DialogClick extends View.OnClickListener
{
    void onDialogClick(View view, Dialog dialog);
}
