/*
 * Shows a full-screen, transparent popup where the user types an amount and then cancels or
 * submits it. The constructor stores the activity and callback, then init inflates the layout,
 * binds the three views through ButterKnife, wires both buttons and sizes the window. Cancel
 * always dismisses and then reports cancel. Submit checks the text first and only passes a
 * non-empty amount to the callback.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;

public class TollPopup extends PopupWindow {

    private Activity mContext;
    private View view;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private OnTollCallback mOnTollCallback;

    public TollPopup(Activity context, OnTollCallback onTollCallback) {
        super(context);
        this.mContext = context;
        this.mOnTollCallback = onTollCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_toll, null);
        // Fills edtMoney, tvCancel and tvSubmit; it must run before the listeners below, which
        // dereference those fields.
        ButterKnife.bind(this, view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTollCallback != null) {
                    mOnTollCallback.cancel();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed on as typed, without parsing. Empty input shows a toast and
                // keeps the popup open for another try; dismissing and submitting happen together,
                // and only when a callback is set.
                String money = edtMoney.getText().toString();
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.show(mContext, "请输入问诊金额");

                } else {
                    if (mOnTollCallback != null) {
                        dismiss();
                        mOnTollCallback.submit(money);
                    }
                }
            }
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the screen height plus the status bar and navigation bar heights, e.g. 1920 +
        // 72 + 126 = 2118 px, so with clipping off the popup can extend over the system bars.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        this.setClippingEnabled(false);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface OnTollCallback {
        void cancel();

        void submit(String money);
    }
}
