// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.MessageDialog), which no registry serves:
// shows an android.app.AlertDialog with a title, a message, an OK button and, when given, a cancel
// button. A button's listener decides whether the dialog stays open (see
// OnDialogButtonClickListener); with no listener a button just closes it.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {

    private final AlertDialog mDialog;
    private OnDialogButtonClickListener mOkListener;
    private OnDialogButtonClickListener mCancelListener;

    private MessageDialog(AppCompatActivity activity, String title, String message, String okText,
                          String cancelText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        mDialog = builder.create();
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message,
                                     String okText) {
        return show(activity, title, message, okText, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message,
                                     String okText, String cancelText) {
        return new MessageDialog(activity, title, message, okText, cancelText).show();
    }

    /** Shows the dialog again if it was closed; a shown one stays as it is. */
    public MessageDialog show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
            // Replaces the dialog's own close-on-tap so a listener returning true keeps it open.
            bind(DialogInterface.BUTTON_POSITIVE, true);
            bind(DialogInterface.BUTTON_NEGATIVE, false);
        }
        return this;
    }

    private void bind(int which, final boolean ok) {
        View button = mDialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogButtonClickListener listener = ok ? mOkListener : mCancelListener;
                if (listener == null || !listener.onClick(MessageDialog.this, v)) {
                    doDismiss();
                }
            }
        });
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    @Override
    public void doDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
