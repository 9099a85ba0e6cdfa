/*
 * Connects a CaseHistoryDetailAdapter.NumberViewHolder to its row for ButterKnife, looking up the
 * name, value and unit TextViews when the holder is built and releasing them in unbind().
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryDetailAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryDetailAdapter.NumberViewHolder target;

  @UiThread
  public CaseHistoryDetailAdapter$NumberViewHolder_ViewBinding(
      CaseHistoryDetailAdapter.NumberViewHolder target, View source) {
    // The holder is kept only so that unbind() can null its fields later.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryDetailAdapter.NumberViewHolder target = this.target;
    // target is cleared before the fields, so a second call to unbind() reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtNumber = null;
    target.tvUnit = null;
  }
}
