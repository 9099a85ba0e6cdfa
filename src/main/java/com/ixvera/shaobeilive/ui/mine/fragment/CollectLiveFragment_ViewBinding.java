/*
 * Fills the four view fields of the live-collection fragment from its inflated layout and releases
 * them on unbind. The constructor resolves each id within source, and unbind sets the same four
 * fields to null and drops its hold on the fragment.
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

public class CollectLiveFragment_ViewBinding implements Unbinder {
    private CollectLiveFragment target;

    public CollectLiveFragment_ViewBinding(CollectLiveFragment target, View source) {
        this.target = target;

        // The fragment's fields have package access, which lets this class in the same package
        // assign them directly. Each lookup throws if the id is absent or the view has another
        // class.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectLiveFragment target = this.target;
        // The target is cleared on the first call, so calling unbind again throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.llytNoData = null;
        target.rlvLayout = null;
        target.srfLayout = null;
    }
}
