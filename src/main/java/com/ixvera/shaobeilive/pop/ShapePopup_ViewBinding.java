/*
 * Assigns ShapePopup's four share buttons from its inflated layout and forwards their clicks to
 * onViewClicked. ButterKnife.bind in ShapePopup.init creates it. Each button is found once, cast
 * to TextView and kept in a matching Click field, so unbind can remove its listener. unbind then
 * clears the popup's fields and may be called only once.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ShapePopup_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so a repeated unbind can be detected.
     */
    private ShapePopup target;

    /**
     * These views are held only so unbind can detach the click listeners set in the constructor.
     */
    private View tvWxClick;
    private View tvCricleClick;
    private View tvQqClick;
    private View tvMicroblogClick;

    @UiThread
    public ShapePopup_ViewBinding(final ShapePopup target, View source) {
        this.target = target;

        View view;
        // Fails if tv_wx is absent from source. The description string names the field and the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        tvWxClick = view;
        // The debouncing listener ignores a repeat click that arrives before the previous accepted
        // click's re-enable step runs. This keeps one tap from starting two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cricle, "field 'tvCricle' and method 'onViewClicked'");
        target.tvCricle = Utils.castView(view, R.id.tv_cricle, "field 'tvCricle'", TextView.class);
        tvCricleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
              }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
        target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
        tvQqClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
              }
        });
        view = Utils.findRequiredView(source, R.id.tv_microblog, "field 'tvMicroblog' and method 'onViewClicked'");
        target.tvMicroblog = Utils.castView(view, R.id.tv_microblog, "field 'tvMicroblog'", TextView.class);
        tvMicroblogClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
              }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShapePopup target = this.target;
        // A second call throws instead of clearing already cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWx = null;
        target.tvCricle = null;
        target.tvQq = null;
        target.tvMicroblog = null;

        // Removing listeners stops the buttons from holding references to the popup after unbind.
        tvWxClick.setOnClickListener(null);
        tvWxClick = null;
        tvCricleClick.setOnClickListener(null);
        tvCricleClick = null;
        tvQqClick.setOnClickListener(null);
        tvQqClick = null;
        tvMicroblogClick.setOnClickListener(null);
        tvMicroblogClick = null;
    }
}
