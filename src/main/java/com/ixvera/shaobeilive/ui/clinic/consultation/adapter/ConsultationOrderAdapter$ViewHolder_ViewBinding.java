/*
 * Fills the six TextView fields of a ConsultationOrderAdapter.ViewHolder from an item view by id.
 * Each lookup is required, so a missing id or wrong view type fails when the binding is built,
 * with the field name in the message.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ConsultationOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationOrderAdapter.ViewHolder target;

  public ConsultationOrderAdapter$ViewHolder_ViewBinding(ConsultationOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationOrderAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvState = null;
    target.tvCallTime = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvCheck = null;
  }
}
