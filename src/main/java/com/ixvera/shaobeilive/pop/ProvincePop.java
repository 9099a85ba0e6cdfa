/*
 * A full-screen transparent PopupWindow over the province layout, with a cancel icon and a submit
 * button that are each reported to an OnInputCallback. The constructor inflates and binds the
 * views, wires the clicks, then sizes the window. The callback may be null, in which case a click
 * only affects the window.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;

public class ProvincePop extends PopupWindow {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private View view;
    private Activity mContext;
    private OnInputCallback mOnInputCallback;

    public ProvincePop(Activity context, OnInputCallback inputCallback) {
        super(context);
        mContext = context;
        mOnInputCallback = inputCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_province, null);
        ButterKnife.bind(this, view);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the window itself before calling cancel.
                dismiss();
                if (mOnInputCallback != null) {
                    mOnInputCallback.cancel();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not dismiss; closing the window after a submit is left to the
                // callback.
                if (mOnInputCallback != null) {
                    mOnInputCallback.submit();
                }
            }
        });
        setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height adds the status bar and navigation bar heights to the screen height. With
        // clipping disabled, the window can extend over the system bars.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)
                + ScreenUtils.getNavigationBarHeight(mContext));
        setClippingEnabled(false);
        setFocusable(true);
        // A fully transparent background, so only the layout's own content is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface OnInputCallback {
        void cancel();

        void submit();
    }
}
