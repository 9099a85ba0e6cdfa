/*
 * Connects the fragment's three bound fields to views found by id in the given root view, and
 * clears them again on unbind. The constructor fails if a view is missing or has the wrong type.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectVideoFragment_ViewBinding implements Unbinder {
    private CollectVideoFragment target;

    public CollectVideoFragment_ViewBinding(CollectVideoFragment target, View source) {
        this.target = target;

        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectVideoFragment target = this.target;
        // A second call throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLayout = null;
        target.srfLayout = null;
        target.llytNoData = null;
    }
}
