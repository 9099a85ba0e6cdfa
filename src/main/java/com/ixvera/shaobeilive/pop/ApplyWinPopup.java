/*
 * Inflates pop_apply_win, binds its views with ButterKnife and wires both buttons. It then sizes
 * the window to cover the screen and the system bars. The caller fills in the start time through
 * setTitle and shows the popup; OnApplyWinCallback, which may be null, receives the button choice.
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

/**
 * "Registration succeeded" notice of an upcoming live, with its start time (setTitle); both buttons
 * dismiss before notifying the callback.
 */
public class ApplyWinPopup extends PopupWindow {
    private Activity mContext;
    private View view;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_win)
    LinearLayout llytWin;
    @BindView(R.id.rlyt_pop)
    RelativeLayout rlytPop;
    private OnApplyWinCallback mOnApplyWinCallback;

    public ApplyWinPopup(Activity context, OnApplyWinCallback onApplyWinCallback) {
        super(context);
        this.mContext = context;
        this.mOnApplyWinCallback = onApplyWinCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_apply_win, null);
        // Must run before the listeners are set, because tvCancel and tvSubmit stay null until the
        // binding fills them.
        ButterKnife.bind(this, view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback, so the callback can open another
                // window without this one on top.
                dismiss();
                if (mOnApplyWinCallback != null) mOnApplyWinCallback.cancel();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnApplyWinCallback != null) mOnApplyWinCallback.submit();
            }
        });
        this.setContentView(view);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Screen height plus the status and navigation bar heights, so together with disabled
        // clipping the popup covers the whole display.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        // Focusable, with the transparent drawable below, so the popup takes touch and key input
        // ahead of the Activity.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /** Sets the time line, e.g. "开播时间：…". */
    public void setTitle(String title) {
        // Writes into tvTime, not a title view; the text is shown exactly as passed.
        tvTime.setText(title);
    }

    /**
     * Both methods run after the popup is dismissed.
     */
    public interface OnApplyWinCallback {
        void cancel();

        void submit();
    }
}
