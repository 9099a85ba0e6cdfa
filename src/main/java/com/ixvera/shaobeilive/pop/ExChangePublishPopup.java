/*
 * Shows a bottom sheet with two choices and a cancel action, and each choice closes the sheet and
 * reports a numeric choice to a listener. A shared instance comes from getInstance. initPopWindow
 * must run before setText, showPopWindow or dismiss, because it binds the views and creates the
 * PopupWindow. Showing the sheet dims the activity window to alpha 0.7, and the dismiss listener
 * restores it to 1.0 however the sheet closes.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;

public class ExChangePublishPopup {

    /**
     * Held until onDestroy clears it. Once it is set, getInstance ignores its Activity argument,
     * so the popup keeps the first Activity.
     */
    private static ExChangePublishPopup mInstance;

    @BindView(R.id.llyt_dynamic)
    LinearLayout llytDynamic;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;


    private PopupWindow mPopupWindow;
    private Activity mContext;

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.mOnSureClickListener = onSureClickListener;
    }

    private OnSureClickListener mOnSureClickListener;

    public ExChangePublishPopup(Activity context) {
        this.mContext = context;
    }

    public static synchronized ExChangePublishPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new ExChangePublishPopup(context);
        }
        return mInstance;
    }

    /**
     * Calling this again inflates a fresh layout and replaces both the bound views and
     * mPopupWindow.
     */
    public void initPopWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_exchange_publish, null);
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llytDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSureClickListener != null) {
                    // Dismissing first runs the dismiss listener, so the alpha is already restored
                    // when the listener receives 1 for the dynamic row. The article text reports
                    // 2.
                    mOnSureClickListener.onSureClick(1);
                }
            }
        });
        tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick(2);
                }
            }
        });


        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the sheet is focusable and outside-touchable, a touch outside it or the back key
        // closes it, still going through the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1.0f;
                window.setAttributes(attributes);
            }
        });
    }

    /**
     * Null arguments show as the text null. The third argument relabels tvArticle, which is the
     * view that reports choice 2.
     */
    public void setText(String title, String channelName, String content) {
        tvTopTitle.setText("" + title);
        tvTopContent.setText("" + channelName);
        tvArticle.setText("" + content);
    }

    public void showPopWindow(View view) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.7f;
        window.setAttributes(attributes);
        mPopupWindow.setAnimationStyle(R.style.BottomDialog);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Dismisses a showing popup and drops the static reference so that the next getInstance
     * creates a new popup.
     */
    public void onDestroy() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mInstance = null;
    }


    public interface OnSureClickListener {
        void onSureClick(int type);
    }
}
