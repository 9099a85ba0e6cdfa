/*
 * onLayoutChildren places every item in one pass and records the total content height.
 * scrollVerticallyBy only shifts the attached children and the shared mScrollOffset, clamped to
 * between 0 and content height minus visible height. Layout subtracts the current offset, so a
 * relayout keeps the scroll position and pulls it back when the content has shrunk.
 */
package com.ixvera.shaobeilive.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out like words in a paragraph: left to right, a new row when the next one no longer
 * fits. The list takes the height of all its rows (auto-measure) and scrolls vertically when it is
 * given less.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * How far the content is scrolled up, in pixels. It is 0 at the top and kept between 0 and the
     * bottom limit.
     */
    private int mScrollOffset;
    /**
     * Total height of all rows from the last layout, excluding padding. Scrolling uses it to find
     * the bottom limit.
     */
    private int mContentHeight;

    public FlowLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items default to wrap_content both ways, so their own size decides how many fit on a
        // row.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and every item is re-added below, so the layout work grows with
        // the item count rather than with the visible rows.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the whole width
            // gets a row to itself instead of an empty row before it. For example, width 300, x
            // 200 and a child of 150 give 350 > 300, so the child starts a new row.
            if (x > 0 && x + childWidth > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            // The scroll offset is subtracted so items keep their scrolled place after a relayout.
            int top = getPaddingTop() + y + lp.topMargin - mScrollOffset;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Height of the finished rows plus the last row. For example, rows of 40 and 50 plus a
        // last row of 30 give 120.
        mContentHeight = y + rowHeight;
        int maxOffset = Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        // If the content shrank below the current offset, clamp it and move the placed children
        // down by the difference. For example, offset 120 and max 80 shift them 40 down so the
        // last row meets the bottom edge.
        if (mScrollOffset > maxOffset) {
            int shift = mScrollOffset - maxOffset;
            mScrollOffset = maxOffset;
            offsetChildrenVertical(shift);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        // Clamps the request so the offset stays within 0 to maxOffset. For example, offset 50,
        // max 200 and dy -80 consume only -50, and the returned value tells RecyclerView how much
        // was used.
        int consumed = Math.max(-mScrollOffset, Math.min(dy, maxOffset - mScrollOffset));
        mScrollOffset += consumed;
        // Children move opposite to the scroll: consuming 30 moves them 30 up. No views are added
        // here, since layout already attached every item.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
