/*
 * Builds and shows AlertDialogs whose window content is a given layout resource. A dialog appears
 * either as a full-width sheet along the bottom edge or as a content-sized box in the centre. The
 * shown dialog and its root view then go to an optional InitView so the caller can wire the views,
 * and the dialog is returned for later dismissal.
 */
package com.ixvera.shaobeilive.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixvera.shaobeilive.R;

public class DialogHelper {

    public static AlertDialog showBottomDialog(Context context, int contentView, InitView initView) {
        AlertDialog dialog = new  AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        // Shown first so the dialog's own content is already installed; the layout set next then
        // replaces it instead of being replaced.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        // Width is the screen width in pixels, e.g. 1080 on a 1080-pixel-wide screen, and height
        // wraps the content.
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets text fields in the custom layout raise the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        if (null != initView) {
            // Runs after show(), so the callback wires views on a dialog that is already visible;
            // a null initView leaves the layout unwired.
            initView.initView(dialog, window.getDecorView());
        }
        return dialog;
    }

    public static AlertDialog showCenterDialog(Context context, int contentView, InitView initView) {
        // Same style as the bottom sheet, but centred and with no window animation set.
        AlertDialog dialog = new  AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        if (null != initView) {
            initView.initView(dialog, window.getDecorView());
        }
        return dialog;

    }
}
