/*
 * Presents a full-screen popup with an amount line and a six-digit password entry driven by an
 * on-screen keypad. init inflates the layout, binds the views, attaches a click listener to every
 * leaf view under the keypad and listens for the password field reporting that it is full. Keypad
 * taps add or delete characters in PasswordEditText. A six-character password dismisses the popup
 * and goes to OnApplyCallback.submit. The close icon only dismisses, with no callback.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.PasswordEditText;

public class WithdrawPopup extends PopupWindow {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_input_carry)
    TextView tvInputCarry;
    private Activity mContext;
    private View view;
    @BindView(R.id.tv_cary)
    TextView tvCary;
    @BindView(R.id.inputview)
    PasswordEditText inputview;
    private OnApplyCallback monApplyCallback;
    @BindView(R.id.llyt_pop)
    RelativeLayout llytPop;
    @BindView(R.id.keyboard)
    LinearLayout keyboard;
    @BindView(R.id.rlyt_pop)
    RelativeLayout rlytPop;


    public WithdrawPopup(Activity context, OnApplyCallback onApplyCallback) {
        super(context);
        this.mContext = context;
        this.monApplyCallback = onApplyCallback;
        init();
    }

    /**
     * Walks the view tree depth first and gives only non-group views a listener. A leaf TextView
     * appends its trimmed text, a leaf ImageView deletes one character, and other leaves do
     * nothing. For example, a row holding TextViews "1", "2" and "3" gives each its own listener,
     * and tapping "2" calls addPassword("2").
     */
    private void setItemClickListener(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0, count = ((ViewGroup) view).getChildCount(); i < count; i++) {
                setItemClickListener(((ViewGroup) view).getChildAt(i));
            }
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view instanceof TextView) {
                        String s = ((TextView) view).getText().toString().trim();
                        inputview.addPassword(s);
                    }
                    if (view instanceof ImageView) {
                        inputview.deletePassword();
                    }
                }
            });
        }
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_withdraw, null);
        ButterKnife.bind(this, view);
        // Runs after binding, because keyboard stays null until ButterKnife.bind fills it.
        setItemClickListener(keyboard);

        inputview.setPasswordFullListener(new PasswordEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String password) {
                // Only a password of exactly six characters is submitted; any other length
                // reported here is ignored.
                if (password.length() == 6) {
                    commitPsd(password);
                }
            }
        });

        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the same full-display height as the other popups: screen plus status bar plus
        // navigation bar.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        this.setClippingEnabled(false);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void commitPsd(String password) {
        dismiss();
        monApplyCallback.submit(password);
    }

    public void setTitle(String txt_carry, String money) {

        tvInputCarry.setText(txt_carry + "");
        // The amount gets a ￥ prefix, so "12.50" is shown as "￥12.50".
        tvMoney.setText("￥" + money);
    }

    public void setCary(){
        tvCary.setText("提现");
    }

    public interface OnApplyCallback {
        void submit(String password);
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
