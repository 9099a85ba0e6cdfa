/*
 * ButterKnife binding for TodaySubscribeAdapter's holder: the constructor finds the name,
 * subscribe, date and address text views in the item view and assigns them to the holder's fields.
 * unbind nulls all four fields and drops the kept target.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TodaySubscribeAdapter$TodaySubscribeViewHolder_ViewBinding implements Unbinder {
  private TodaySubscribeAdapter.TodaySubscribeViewHolder target;

  public TodaySubscribeAdapter$TodaySubscribeViewHolder_ViewBinding(
      TodaySubscribeAdapter.TodaySubscribeViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaySubscribeAdapter.TodaySubscribeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call take the throwing branch.
    this.target = null;

    target.tvName = null;
    target.tvSubscribe = null;
    target.tvDate = null;
    target.tvAddress = null;
  }
}
