/*
 * Connects ScreenPopup's annotated fields to views in its inflated layout and routes clicks on the
 * four @OnClick views to onViewClicked. ButterKnife.bind in ScreenPopup.init constructs it. The
 * constructor looks up every view by id in source, failing if an id is missing or has the wrong
 * type. It stores each click view so unbind can later detach that view's listener. unbind clears
 * the popup's fields and listeners and may run only once.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ScreenPopup_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ScreenPopup target;

    /**
     * The four click views are kept here only so unbind can remove their listeners.
     */
    private View tvTimeClick;
    private View tvBeStartClick;
    private View tvNoStartClick;
    private View tvEndClick;

    @UiThread
    public ScreenPopup_ViewBinding(final ScreenPopup target, View source) {
        this.target = target;

        View view;
        // tvScreen and tvCancel get no listener here, because ScreenPopup.init sets its own after
        // binding.
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.rlvCate = Utils.findRequiredViewAsType(source, R.id.rlv_cate, "field 'rlvCate'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        // The view is looked up once and used both as the field and as the click source. The
        // description names both, so a missing id reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeClick = view;
        // The debouncing listener drops a repeat click that arrives before the previous click's
        // re-enable step has run on the main thread. Accepted clicks are passed to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same lookup, cast and listener pattern as tvTime, for the first status button.
        view = Utils.findRequiredView(source, R.id.tv_be_start, "field 'tvBeStart' and method 'onViewClicked'");
        target.tvBeStart = Utils.castView(view, R.id.tv_be_start, "field 'tvBeStart'", TextView.class);
        tvBeStartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_start, "field 'tvNoStart' and method 'onViewClicked'");
        target.tvNoStart = Utils.castView(view, R.id.tv_no_start, "field 'tvNoStart'", TextView.class);
        tvNoStartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        tvEndClick = view;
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
        ScreenPopup target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScreen = null;
        target.tvCancel = null;
        target.rlvCate = null;
        target.edtSearch = null;
        target.tvTime = null;
        target.tvBeStart = null;
        target.tvNoStart = null;
        target.tvEnd = null;

        // Detaching the listeners stops the views from keeping references to this binding and,
        // through it, to the popup.
        tvTimeClick.setOnClickListener(null);
        tvTimeClick = null;
        tvBeStartClick.setOnClickListener(null);
        tvBeStartClick = null;
        tvNoStartClick.setOnClickListener(null);
        tvNoStartClick = null;
        tvEndClick.setOnClickListener(null);
        tvEndClick = null;
    }
}
