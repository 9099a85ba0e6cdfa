package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The app's loading indicator: one modal spinner at a time.
 */
public class StyledDialogUtils {

    private static final StyledDialogUtils INSTANCE = new StyledDialogUtils();
    private Dialog mLoading;

    public static StyledDialogUtils getInstance() {
        return INSTANCE;
    }

    public void loading(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dismissLoading();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        mLoading = dialog;
    }

    /** Closes the spinner; does nothing when none is showing. */
    public void dismissLoading() {
        Dialog dialog = mLoading;
        mLoading = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone with its activity
            }
        }
    }
}
