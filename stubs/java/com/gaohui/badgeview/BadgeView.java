// Stand-in for BadgeView (com.gaohui.badgeview.BadgeView), which no registry serves: a small red
// text badge laid over a target view. The badge sits in the target when the target is a
// FrameLayout (as a tab view is), otherwise in a FrameLayout that takes the target's place.
// It starts hidden; show() and hide() toggle it.
package com.gaohui.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeView extends AppCompatTextView {

    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;
    private static final int POSITION_CENTER = 5;
    private static final int POSITION_CENTER_VERTICAL_LEFT = 6;
    private static final int POSITION_CENTER_VERTICAL_RIGHT = 7;

    private final FrameLayout mContainer;
    private int mPosition = POSITION_TOP_RIGHT;
    private int mHorizontalMargin;
    private int mVerticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) (16 * density));
        setTextColor(Color.WHITE);
        setTextSize(10);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setVisibility(GONE);
        mContainer = target instanceof FrameLayout ? (FrameLayout) target : wrap(target);
        if (mContainer != null) {
            mContainer.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            applyLayout();
        }
    }

    private static FrameLayout wrap(View target) {
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(target.getContext());
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
        return container;
    }

    public void setBadgePosition(int position) {
        mPosition = position;
        applyLayout();
    }

    /** Distance from the container's edges: horizontal, then vertical. */
    public void setBadgeMargin(int horizontal, int vertical) {
        mHorizontalMargin = horizontal;
        mVerticalMargin = vertical;
        applyLayout();
    }

    public void setContainerMargin(int left, int top, int right, int bottom) {
        if (mContainer != null && mContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) mContainer.getLayoutParams()).setMargins(left, top, right, bottom);
            mContainer.requestLayout();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void applyLayout() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (mPosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case POSITION_CENTER_VERTICAL_LEFT:
                params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case POSITION_CENTER_VERTICAL_RIGHT:
                params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            default:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
        }
        params.setMargins(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        setLayoutParams(params);
    }
}
