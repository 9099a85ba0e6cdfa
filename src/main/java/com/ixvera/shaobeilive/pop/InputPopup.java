/*
 * A PopupWindow that asks for one line of text under a title, with cancel and submit buttons. The
 * constructor inflates and binds the layout and sets the window properties, so the setters can be
 * used right after construction. Cancel and submit both report through the OnInputCallback given
 * at construction.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;

public class InputPopup extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    private Activity mContext;
    private View view;
    private OnInputCallback mOnInputCallback;

    public InputPopup(Activity context, OnInputCallback onInputCallback) {
        super(context);
        this.mContext = context;
        this.mOnInputCallback = onInputCallback;
        init();
    }

    private void init() {
        // Inflates without a parent. The view becomes the popup content further down.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_input, null);
        ButterKnife.bind(this, view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always dismisses, even without a callback.
                dismiss();
                if (mOnInputCallback != null) {
                    mOnInputCallback.cancel();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edtContent = edtName.getText().toString();
                // Submit dismisses only when a callback is present. Otherwise the click leaves the
                // popup open.
                if (mOnInputCallback != null) {
                    dismiss();
                    // Appending "" leaves the text unchanged. An empty field submits "".
                    mOnInputCallback.submit(edtContent + "");
                }
            }
        });


        setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is screen plus status bar plus navigation bar. Together with disabled clipping,
        // this lets the popup cover the whole display, including both system bars.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        setClippingEnabled(false);
        setFocusable(true);
        // Fully transparent background, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    //设置标题
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    //设置输入栏的主题
    public void setEdtTheme(String theme){
        edtName.setHint(theme);
    }

    //设置按钮
    public void setButton(String leftText,String rightText){
        tvCancel.setText(leftText);
        tvSubmit.setText(rightText);
    }

    //设置输入的属性
    public void setEdtInputType(int inputType){
        edtName.setInputType(inputType);
    }

    /**
     * cancel reports the cancel button. submit receives the field's text after the popup is
     * dismissed.
     */
    public interface OnInputCallback {
        void cancel();

        void submit(String input);
    }

}
