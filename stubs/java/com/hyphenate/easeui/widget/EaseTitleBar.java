// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.widget.EaseTitleBar, built in
// code: a back button, the title and a right-hand text button.
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Built in code only: unlike EaseUI's title bar, there is no (Context, AttributeSet) constructor,
 * so this one cannot be inflated from a layout XML file and must be created and added in code.
 */
public class EaseTitleBar extends LinearLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public EaseTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        leftView = addText("返回", 0);
        titleView = addText("", 1);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightView = addText("", 0);
        leftView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    private TextView addText(String text, float weight) {
        TextView view = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setText(text);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setRightTxt(String text) {
        rightView.setText(text);
    }
}
