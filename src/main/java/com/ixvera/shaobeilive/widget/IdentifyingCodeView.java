/*
 * A transparent EditText lies over the row of six boxes and takes every tap and keystroke, though
 * its text is never drawn. After each change, showBoxes redraws the boxes from the current text,
 * and only then is the listener told. Editor actions from the keyboard go straight to the same
 * listener.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;

/**
 * Six-box code input (AffirmPwdActivity's pay password): one invisible-text EditText over six
 * boxes, each box showing a dot for its digit. The listener hears every change and the
 * keyboard's editor action; getTextContent gives the digits typed so far.
 */
public class IdentifyingCodeView extends RelativeLayout {

    /**
     * Sets both the number of boxes and the length cap on the EditText, so the two always match.
     */
    private static final int COUNT = 6;

    private final TextView[] mBoxes = new TextView[COUNT];
    private EditText mEditText;
    private OnEditorActionListener mOnEditorActionListener;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(getResources().getColor(R.color.color_333333));
            box.setBackgroundResource(R.drawable.shape_14_gray);
            // Width 0 with weight 1 splits the row evenly among the six boxes; the margins of 4
            // are raw pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(4, 0, 4, 0);
            boxes.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mEditText = new EditText(context);
        // Number-password input asks for a numeric keyboard.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typing or pasting past six characters is cut off at six.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are updated before the listener runs, so they already match the text
                // it receives.
                showBoxes(s.toString());
                if (mOnEditorActionListener != null) {
                    mOnEditorActionListener.onTextChanged(s.toString());
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no listener this returns false, which leaves the action to the EditText's
                // default handling.
                return mOnEditorActionListener != null && mOnEditorActionListener.onEditorAction(v, actionId, event);
            }
        });
        // Added last so it lies above the boxes and receives the touches that focus it and open
        // the keyboard.
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Box i shows a dot when the text has more than i characters and is cleared otherwise: for
     * "123", boxes 0 to 2 show dots and boxes 3 to 5 go blank, which also clears boxes after a
     * deletion.
     */
    private void showBoxes(String text) {
        for (int i = 0; i < COUNT; i++) {
            mBoxes[i].setText(i < text.length() ? "●" : "");
        }
    }

    /**
     * Returns the raw digits, which may be fewer than six.
     */
    public String getTextContent() {
        return mEditText.getText().toString();
    }

    public void setOnEditorActionListener(OnEditorActionListener onEditorActionListener) {
        mOnEditorActionListener = onEditorActionListener;
    }

    public interface OnEditorActionListener {
        void onTextChanged(String text);

        boolean onEditorAction(TextView v, int actionId, KeyEvent event);
    }
}
