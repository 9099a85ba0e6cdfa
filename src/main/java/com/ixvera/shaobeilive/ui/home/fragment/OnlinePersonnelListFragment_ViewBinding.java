/*
 * Binds OnlinePersonnelListFragment's list and refresh-layout fields to views in the inflated
 * layout by id, and clears them on unbind. Neither view gets a click listener, so only the fields
 * are set and reset.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlinePersonnelListFragment_ViewBinding implements Unbinder {
    private OnlinePersonnelListFragment target;

    public OnlinePersonnelListFragment_ViewBinding(OnlinePersonnelListFragment target, View source) {
        this.target = target;

        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OnlinePersonnelListFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlvList = null;
        target.refreshLayout = null;
    }
}
