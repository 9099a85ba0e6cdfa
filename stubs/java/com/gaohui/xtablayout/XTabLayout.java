// Stand-in for the XTabLayout fork (com.gaohui.xtablayout.XTabLayout), which no registry serves.
// The app uses the same tab strip as com.androidkun.xtablayout.XTabLayout (setupWithViewPager,
// getTabAt, Tab.getTabView), so this one is that strip under the fork's name.
package com.gaohui.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

public class XTabLayout extends com.androidkun.xtablayout.XTabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
