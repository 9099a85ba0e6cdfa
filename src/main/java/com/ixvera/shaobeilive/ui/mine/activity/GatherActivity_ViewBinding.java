/*
 * Binds the four views GatherActivity reads to its fields by resource id and clears them again on
 * unbind. Each lookup is required, so a layout lacking one of the ids fails here rather than later
 * through a null field.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GatherActivity_ViewBinding implements Unbinder {
    private GatherActivity target;

    public GatherActivity_ViewBinding(GatherActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GatherActivity_ViewBinding(GatherActivity target, View source) {
        this.target = target;

        target.rlvGather = Utils.findRequiredViewAsType(source, R.id.rlv_gather, "field 'rlvGather'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GatherActivity target = this.target;
        if (target == null) {
            // unbind may run only once; a second call throws because target was already set to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlvGather = null;
        target.edtSearch = null;
        target.refreshLayout = null;
        target.llytNoData = null;
    }
}
