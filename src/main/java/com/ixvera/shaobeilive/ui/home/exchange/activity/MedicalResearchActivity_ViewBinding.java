/*
 * Looks up the list, the refresh layout and the no-data view of MedicalResearchActivity by id
 * under a root view, by default the window's decor view, and assigns them to its fields; unbind
 * nulls those fields and throws if it is called a second time.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicalResearchActivity_ViewBinding implements Unbinder {
  private MedicalResearchActivity target;

  public MedicalResearchActivity_ViewBinding(MedicalResearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalResearchActivity_ViewBinding(MedicalResearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing or the view has
    // another type.
    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvExchange'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalResearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvExchange = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
