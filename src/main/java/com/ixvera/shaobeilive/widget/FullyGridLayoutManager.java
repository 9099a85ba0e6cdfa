package com.ixvera.shaobeilive.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a picture grid inside a list row. GridLayoutManager's auto-measure sizes the list to
 * all its rows when it is wrap_content, so the whole grid shows without scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
