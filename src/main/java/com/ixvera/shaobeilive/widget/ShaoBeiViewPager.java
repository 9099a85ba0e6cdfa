/*
 * ViewPager subclass that changes no behavior; the one-argument constructor delegates with null
 * attributes, so both constructors end in the same superclass setup.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ShaoBeiViewPager extends ViewPager {
    public ShaoBeiViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ShaoBeiViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
