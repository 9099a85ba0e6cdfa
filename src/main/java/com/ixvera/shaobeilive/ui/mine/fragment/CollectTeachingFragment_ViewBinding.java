/*
 * Binds the teaching-collection fragment's list, refresh layout and no-data container from its
 * root view, and later releases them. The constructor does each required lookup by id, and unbind
 * sets those three fields to null and forgets the fragment.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectTeachingFragment_ViewBinding implements Unbinder {
    private CollectTeachingFragment target;

    public CollectTeachingFragment_ViewBinding(CollectTeachingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class.
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectTeachingFragment target = this.target;
        // The first unbind clears the target, so any later call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLayout = null;
        target.srfLayout = null;
        target.llytNoData = null;
    }
}
