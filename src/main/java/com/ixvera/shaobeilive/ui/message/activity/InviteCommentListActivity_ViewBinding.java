/*
 * Looks up the activity's list, refresh layout and no-data container by id under a root view,
 * assigns them to its fields, and clears those fields again in unbind.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteCommentListActivity_ViewBinding implements Unbinder {
    private InviteCommentListActivity target;

    public InviteCommentListActivity_ViewBinding(InviteCommentListActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InviteCommentListActivity_ViewBinding(InviteCommentListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name appears in that error.
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteCommentListActivity target = this.target;
        // Unbinding works only once. target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLayout = null;
        target.srfLayout = null;
        target.llytNoData = null;
    }
}
