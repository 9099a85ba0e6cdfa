// Stand-in for CompoundLayout (com.jaouan.compoundlayout.RadioLayoutGroup), which no registry
// serves. The app only adds and removes child views, so it is a LinearLayout (horizontal unless
// the layout says otherwise).
package com.jaouan.compoundlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioLayoutGroup extends LinearLayout {

    public RadioLayoutGroup(Context context) {
        super(context);
    }

    public RadioLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
