package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children form a menu (e.g. a
 * delete button) hidden beside it: a horizontal drag reveals the menu (on the right with
 * setLeftSwipe(true), the default), and on release the row snaps open when more than half of the
 * menu shows, closed otherwise. One row is open at a time: touching another row closes it, and in
 * iOS mode (setIos(true)) that touch does nothing else.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout sOpenLayout;

    private final int mTouchSlop;
    private boolean mIos = true;
    private boolean mLeftSwipe = true;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mBlocked;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        mLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMenuWidth = 0;
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                mMenuWidth += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // The menu takes the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                left = child.getMeasuredWidth();
            } else if (mLeftSwipe) {
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            } else {
                child.layout(right - child.getMeasuredWidth(), 0, right, child.getMeasuredHeight());
                right -= child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mBlocked = false;
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                if (sOpenLayout != null && sOpenLayout != this) {
                    sOpenLayout.close();
                    mBlocked = mIos;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mBlocked) {
                    break;
                }
                float dx = ev.getRawX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int target = getScrollX() + (int) (mLastX - ev.getRawX());
                    scrollTo(mLeftSwipe ? clamp(target, 0, mMenuWidth) : clamp(target, -mMenuWidth, 0), 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                break;
            default:
                break;
        }
        if (mBlocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag belongs to the row, not to the content's click listeners; so does a tap on the
        // content of an open row, which closes it (a tap on the menu reaches the menu).
        if (mDragging) {
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && getScrollX() != 0 && getChildCount() > 0) {
            float x = ev.getX() + getScrollX();
            View content = getChildAt(0);
            if (x >= content.getLeft() && x < content.getRight()) {
                close();
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging) {
            setPressed(false);
            cancelLongPress();
            return true;
        }
        super.onTouchEvent(ev);
        // Keeps receiving the gesture even over a part that handles no touches, so it can drag.
        return true;
    }

    private void open() {
        scrollTo(mLeftSwipe ? mMenuWidth : -mMenuWidth, 0);
        sOpenLayout = this;
    }

    private void close() {
        scrollTo(0, 0);
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollTo(0, 0);
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        super.onDetachedFromWindow();
    }
}
