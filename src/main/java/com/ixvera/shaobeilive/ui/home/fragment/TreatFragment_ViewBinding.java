/*
 * Connects TreatFragment's three view fields to views found by id in an inflated layout, and
 * clears them again on unbind, so the fragment can use the fields only between the constructor and
 * unbind().
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreatFragment_ViewBinding implements Unbinder {
  private TreatFragment target;

  public TreatFragment_ViewBinding(TreatFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name appears in that message.
    target.rlvTreat = Utils.findRequiredViewAsType(source, R.id.rlv_treat, "field 'rlvTreat'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TreatFragment target = this.target;
    // A second unbind() fails here, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTreat = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
