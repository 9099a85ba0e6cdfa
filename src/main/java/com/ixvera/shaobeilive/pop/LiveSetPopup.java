/*
 * Shows a bottom-anchored menu of actions on one user and reports the choice to a listener as the
 * user ID plus an integer code. Callers must run initView once before showPopWindow or
 * setTextView, since both use the views and window it creates. The current text of the first two
 * options decides which code their taps send. The host window is dimmed while the menu shows and
 * restored on dismiss.
 */
package com.ixvera.shaobeilive.pop;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;

/**
 * Description :设置用户权限弹窗
 */
public class LiveSetPopup {

    /**
     * Created by initView and null before then, so showPopWindow and the click handlers depend on
     * initView having run.
     */
    private PopupWindow        popupWindow;
    private String             mUserId;
    private Activity           mContext;
    /**
     * Shared instance; once it is set, getInstance ignores its argument, so the instance stays
     * tied to the first Activity until onDestroy clears it.
     */
    private static LiveSetPopup mInstance;
    private OnLiveSetListener mOnLiveSetListener;

    @BindView(R.id.tv_honored)
    TextView tvHonored;
    @BindView(R.id.tv_banned)
    TextView tvBanned;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public void setUserId(String userId) {
        mUserId = userId;
    }


    public void setOnLiveSetListener(OnLiveSetListener onLiveSetListener) {
        mOnLiveSetListener = onLiveSetListener;
    }

    public LiveSetPopup(Activity context) {
            this.mContext = context;
    }

    public static synchronized LiveSetPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new LiveSetPopup(context);
        }
        return mInstance;
    }


    public void initView(){
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_set, null);
        ButterKnife.bind(this, popupView);
        tvHonored.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses first, which also restores the window alpha, and then
                // reports.
                popupWindow.dismiss();
                if (mOnLiveSetListener != null) {
                    // The label is set by showPopWindow: type 1 makes a tap here send code 1,
                    // while types 2 and 3 change the text so a tap sends 5.
                    if ("设为嘉宾".equals(tvHonored.getText().toString().trim())) {
                        mOnLiveSetListener.OnLiveSetClick(mUserId, 1);
                    } else {
                        mOnLiveSetListener.OnLiveSetClick(mUserId, 5);
                    }
                }
            }
        });
        tvBanned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (mOnLiveSetListener != null) {
                    // The label comes from setTextView; only this exact text, after trimming,
                    // sends 2, and any other text sends 3.
                    if ("禁言".equals(tvBanned.getText().toString().trim())) {
                        mOnLiveSetListener.OnLiveSetClick(mUserId, 2);
                    } else {
                        mOnLiveSetListener.OnLiveSetClick(mUserId, 3);
                    }

                }
            }
        });
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (mOnLiveSetListener != null) {
                    mOnLiveSetListener.OnLiveSetClick(mUserId, 4);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming applied in showPopWindow, whichever way the popup closes.
                WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                mContext.getWindow().setAttributes(attributes);
            }
        });
        popupWindow.setFocusable(true);
        // A background drawable plus outside touchability lets taps outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public void setTextView(String s) {
        // Concatenation turns a null argument into the text "null" rather than throwing.
        tvBanned.setText("" + s);
    }

    public void showPopWindow(View v, int type) {
        // Any other type leaves the first option's label as an earlier call set it.
        switch (type) {
            case 1:
                tvHonored.setText("设为嘉宾");
                break;
            case 2:
                tvHonored.setText("设为主画面");
                break;
            case 3:
                tvHonored.setText("解除主画面");
                break;
        }

        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.setAnimationStyle(R.style.BottomDialog);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public interface OnLiveSetListener{
        void OnLiveSetClick(String userId, int type);
    }

    /**
     * Clearing the shared instance makes the next getInstance build a fresh popup for the given
     * Activity, which then needs initView again.
     */
    public void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mInstance = null;
    }

}
