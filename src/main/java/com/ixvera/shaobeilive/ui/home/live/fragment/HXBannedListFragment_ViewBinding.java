/*
 * Attaches the views of a HXBannedListFragment layout to that fragment's fields and detaches them
 * again. The constructor looks up the list, the pull-to-refresh container and the empty-state
 * layout by id inside the given root view, and unbind later sets those fields back to null.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HXBannedListFragment_ViewBinding implements Unbinder {
  private HXBannedListFragment target;

  public HXBannedListFragment_ViewBinding(HXBannedListFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is not the requested
    // type, so a layout change fails at bind time rather than at first use.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HXBannedListFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
  }
}
