/*
 * Builds a full-screen, transparent popup with two inputs. init inflates pop_add_subscribe, wires
 * both buttons and sizes the window to the screen plus the status and navigation bars, so with
 * clipping off it also covers the system bars. The caller only constructs and shows it; answers
 * come back through OnSubscribeCallback, which may be null.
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

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;

/**
 * Asks for a patient's phone number and ID card number to look the patient up before booking;
 * both buttons dismiss before notifying the callback, submit with the trimmed texts.
 */
public class AddSubscribePopup extends PopupWindow {
    private Activity mContext;
    private OnSubscribeCallback mOnSubscribeCallback;
    EditText edtPhone;
    EditText edtIdCard;
    TextView tvCancel;
    TextView tvSubmit;

    /**
     * The constructor builds the whole view, so the popup is ready to show as soon as it returns.
     */
    public AddSubscribePopup(Activity context, OnSubscribeCallback onSubscribeCallback) {
        super(context);
        this.mContext = context;
        this.mOnSubscribeCallback = onSubscribeCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_add_subscribe, null);
        edtPhone = view.findViewById(R.id.edt_phone);
        edtIdCard = view.findViewById(R.id.edt_id_card);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSubmit = view.findViewById(R.id.tv_submit);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSubscribeCallback != null) mOnSubscribeCallback.cancel();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are read before dismiss and are only trimmed, not checked, so submit
                // can receive empty strings.
                String phone = edtPhone.getText().toString().trim();
                String idCard = edtIdCard.getText().toString().trim();
                dismiss();
                if (mOnSubscribeCallback != null) mOnSubscribeCallback.submit(phone, idCard);
            }
        });
        this.setContentView(view);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: a screen height of 1920 plus a 72 status bar plus a 126 navigation bar gives
        // 2118 px, taller than the usable area, which works only because clipping is disabled.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        // Focusable so the two EditTexts receive keyboard input.
        this.setFocusable(true);
        // A colour with zero alpha, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Either method is called after the popup is already dismissed.
     */
    public interface OnSubscribeCallback {
        void submit(String phone, String idCard);

        void cancel();
    }
}
