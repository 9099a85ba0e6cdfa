/*
 * Looks up the activity's list, refresh layout, no-data text and no-data container by id under a
 * root view, stores them in its fields, and nulls them in unbind.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeCollectActivity_ViewBinding implements Unbinder {
    private LikeCollectActivity target;

    public LikeCollectActivity_ViewBinding(LikeCollectActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LikeCollectActivity_ViewBinding(LikeCollectActivity target, View source) {
        this.target = target;

        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        // Required lookup: a missing tv_no_data, or a view that is not a TextView, throws, and the
        // quoted field name appears in the message.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LikeCollectActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released along with the activity.
        target.rlvLayout = null;
        target.srfLayout = null;
        target.tvNoData = null;
        target.llytNoData = null;
    }
}
