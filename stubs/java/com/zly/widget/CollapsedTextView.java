// Stand-in for CollapsedTextView (com.zly.widget.CollapsedTextView), which no registry serves. The
// app only sets its text and a click listener, so it is a plain TextView showing the whole text.
package com.zly.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CollapsedTextView extends AppCompatTextView {

    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
