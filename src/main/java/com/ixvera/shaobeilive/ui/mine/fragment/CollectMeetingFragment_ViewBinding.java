/*
 * Binds the meeting-collection fragment's empty-state text, empty-state container, list and
 * refresh layout from its root view, and clears them on unbind. The lookups run in the
 * constructor, so the fields are set before the fragment uses them. unbind sets each field to null
 * and drops the target.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectMeetingFragment_ViewBinding implements Unbinder {
    private CollectMeetingFragment target;

    public CollectMeetingFragment_ViewBinding(CollectMeetingFragment target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is absent from source or the view
        // is not of the requested class.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectMeetingFragment target = this.target;
        // The target is cleared on the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.llytNoData = null;
        target.rlvLayout = null;
        target.srfLayout = null;
    }
}
