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

/**
 * One-line input popup: by default it asks for the password of a locked live or video; with
 * setContent it serves other inputs (the live rooms' question box). Submit hands the entered text to
 * the callback and leaves the popup open, since the caller closes it once the password is accepted;
 * cancel closes it and tells the callback.
 */
public class ApplyPasswordPopup extends PopupWindow {

    private Activity mContext;
    private View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private OnTollCallback mOnTollCallback;

    public ApplyPasswordPopup(Activity context, OnTollCallback onTollCallback) {
        super(context);
        this.mContext = context;
        this.mOnTollCallback = onTollCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_apply_password, null);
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
                String text = edtPassword.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.show(mContext, edtPassword.getHint().toString());
                } else if (mOnTollCallback != null) {
                    mOnTollCallback.submit(text);
                }
            }
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        this.setClippingEnabled(false);
        // Focusable so the EditText takes keyboard input.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Replaces the title and the input hint (the password wording by default).
     */
    public void setContent(String title, String content) {
        tvTitle.setText(title);
        edtPassword.setHint(content);
    }

    public interface OnTollCallback {
        void cancel();

        void submit(String password);
    }
}
