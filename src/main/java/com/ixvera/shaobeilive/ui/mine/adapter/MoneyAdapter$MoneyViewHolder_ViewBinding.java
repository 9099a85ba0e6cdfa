/*
 * Connects a MoneyAdapter.MoneyViewHolder to the three TextViews of its row layout, then releases
 * them on unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding" and calls this (holder, View) constructor, so both names must stay in step.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class MoneyAdapter$MoneyViewHolder_ViewBinding implements Unbinder {
  private MoneyAdapter.MoneyViewHolder target;

  public MoneyAdapter$MoneyViewHolder_ViewBinding(MoneyAdapter.MoneyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is absent or the
    // view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyAdapter.MoneyViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
