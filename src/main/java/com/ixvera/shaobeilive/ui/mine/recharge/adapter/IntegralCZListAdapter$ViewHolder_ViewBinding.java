/*
 * Binds the money, score and container views of a recharge list row into that row holder's fields,
 * and clears them again on unbind. The constructor looks up each view by id in the row's root view
 * and casts it to the field's declared type.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class IntegralCZListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralCZListAdapter.ViewHolder target;

  public IntegralCZListAdapter$ViewHolder_ViewBinding(IntegralCZListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llytItem = Utils.findRequiredViewAsType(source, R.id.llyt_item, "field 'llytItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralCZListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvIntegral = null;
    target.llytItem = null;
  }
}
