/*
 * Binds the activity's four views by id and sends clicks on the add button to onViewClicked
 * through a debouncing listener. It keeps that button so unbind can detach the listener later.
 * unbind clears the activity's view fields and the listener, and it may run only once.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscribeActivity_ViewBinding implements Unbinder {
    private SubscribeActivity target;

    private View viewTvAddSubscribe;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * before this constructor runs.
     */
    public SubscribeActivity_ViewBinding(SubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
        this.target = target;

        target.rlvSubscribe = Utils.findRequiredViewAsType(source, R.id.rlv_subscribe, "field 'rlvSubscribe'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The button is looked up once and used both to fill the field and to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_add_subscribe, "field 'tvAddSubscribe' and method 'onViewClicked'");
        target.tvAddSubscribe = Utils.castView(view, R.id.tv_add_subscribe, "field 'tvAddSubscribe'", TextView.class);
        viewTvAddSubscribe = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubscribeActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvSubscribe = null;
        target.refreshLayout = null;
        target.tvAddSubscribe = null;
        target.llytNoData = null;

        // Removing the listener stops the button from reaching the activity after unbinding.
        viewTvAddSubscribe.setOnClickListener(null);
        viewTvAddSubscribe = null;

    }
}
