// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.interfaces), which no registry serves.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /**
     * Called when the button is tapped. Returning true keeps the dialog open; returning false lets
     * it close. Either way {@link BaseDialog#doDismiss()} closes it at once.
     */
    boolean onClick(BaseDialog baseDialog, View v);
}
