package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;

/**
 * Shared prompt with a message and "取消"/"去设置" (AffirmPayActivity asks to set a pay password
 * with it). Like HospitalPopUitls it is one instance, built by initPopWindow and shown by
 * showPopWindow; "去设置" dismisses and calls the sure-click listener.
 */
public class PopUitls {

    private Activity mContext;
    private PopupWindow mPopupWindow;
    private OnSureClickListener mOnSureClickListener;

    private static PopUitls mInstance;

    public PopUitls(Activity context) {
        mContext = context;
    }

    /**
     * One instance for the Activity last passed in: another Activity gets a new instance, so a
     * finished screen is never the popup's host.
     */
    public static synchronized PopUitls getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new PopUitls(context);
        }
        return mInstance;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    /**
     * Builds the window with the message; background is the drawable of the message box.
     */
    public void initPopWindow(String msg, int background) {
        View menuView = mContext.getLayoutInflater().inflate(R.layout.pop_worn, null);
        menuView.findViewById(R.id.llyt_pop).setBackgroundResource(background);
        ((TextView) menuView.findViewById(R.id.tv_title)).setText(msg);
        TextView tvSubmit = menuView.findViewById(R.id.tv_submit);
        tvSubmit.setText("去设置");
        menuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick();
                }
            }
        });
        mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Shows the window over parentView's window; initPopWindow must come first.
     */
    public void showPopWindow(View parentView) {
        if (mPopupWindow == null)
            return;
        mPopupWindow.setAnimationStyle(R.style.pop_animation_center);
        mPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public interface OnSureClickListener {
        void onSureClick();
    }
}
