/*
 * Shows a full-screen confirmation popup with two buttons. After construction, callers can set its
 * title, top text, button labels and submit colour. init inflates the layout, binds six views,
 * makes each button dismiss the popup and then notify OnWornCallback, and sizes the window to
 * cover the display. There is no input check, and the callback is optional.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;

public class WornPopup extends PopupWindow {
    private Activity mContext;
    private View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    private OnWornCallback mOnWornCallback;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rlyt_pop)
    RelativeLayout rlytPop;

    public WornPopup(Activity context, OnWornCallback onWornCallback) {
        super(context);
        this.mContext = context;
        this.mOnWornCallback = onWornCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_worn, null);
        // Binding must come before the listener setup below, which uses tvCancel and tvSubmit.
        ButterKnife.bind(this, view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first and then calls back; with a null callback the button
                // only closes the popup.
                dismiss();
                if (mOnWornCallback != null) mOnWornCallback.cancel();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnWornCallback != null) mOnWornCallback.submit();
            }
        });
        this.setContentView(view);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height adds the status bar and navigation bar heights to the screen height. With
        // clipping disabled above, the window can extend over the system bars.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTop(String top) {
        tvTop.setText(top);
    }

    public void setButton(String cancel, String submit) {
        tvCancel.setText(cancel);
        tvSubmit.setText(submit);
    }

    /**
     * color is a resolved colour int such as 0xFFFF0000, not a resource id; only the submit label
     * changes.
     */
    public void setButtonColor(int color) {
        tvSubmit.setTextColor(color);
    }

    public interface OnWornCallback {
        void cancel();

        void submit();
    }
}
