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
 * Tells the user that the request to join a group was sent (SearchGroupActivity shows it once the
 * server accepted the request). Like HospitalPopUitls it is one instance; initPopWindow builds
 * and shows it, and "确定" dismisses and calls the sure-click listener.
 */
public class ApplyGroupPopup {

    private Activity mContext;
    private PopupWindow mPopupWindow;
    private OnSureClickListener mOnSureClickListener;

    private static ApplyGroupPopup mInstance;

    public ApplyGroupPopup(Activity context) {
        mContext = context;
    }

    /**
     * One instance for the Activity last passed in: another Activity gets a new instance, so a
     * finished screen is never the popup's host.
     */
    public static synchronized ApplyGroupPopup getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new ApplyGroupPopup(context);
        }
        return mInstance;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    public void initPopWindow() {
        View menuView = mContext.getLayoutInflater().inflate(R.layout.pop_worn, null);
        ((TextView) menuView.findViewById(R.id.tv_title)).setText("申请已发送");
        ((TextView) menuView.findViewById(R.id.tv_top)).setText("请等待群主审核");
        menuView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tvSubmit = menuView.findViewById(R.id.tv_submit);
        tvSubmit.setText("确定");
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
        mPopupWindow.setAnimationStyle(R.style.pop_animation_center);
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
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
