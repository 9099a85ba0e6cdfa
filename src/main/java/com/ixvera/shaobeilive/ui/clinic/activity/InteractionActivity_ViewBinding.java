/*
 * Finds InteractionActivity's three required views by id inside a source view and stores them in
 * its fields, and unbind clears those fields again. The single-argument constructor uses the
 * activity's window decor view as the source. unbind works only once, because target is set to
 * null and a second call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractionActivity_ViewBinding implements Unbinder {
    private InteractionActivity target;

    public InteractionActivity_ViewBinding(InteractionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InteractionActivity_ViewBinding(InteractionActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or its view is not of the given class, and the
        // quoted field name appears in the error.
        target.rlvInteraction = Utils.findRequiredViewAsType(source, R.id.rlv_interaction, "field 'rlvInteraction'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InteractionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvInteraction = null;
        target.refreshLayout = null;
        target.llytNoData = null;
    }
}
