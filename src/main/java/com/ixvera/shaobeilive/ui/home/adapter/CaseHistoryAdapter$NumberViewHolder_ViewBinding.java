/*
 * Binds the title, number input and unit views of a CaseHistoryAdapter.NumberViewHolder to their
 * ids in the row layout, and releases them on unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.NumberViewHolder target;

  public CaseHistoryAdapter$NumberViewHolder_ViewBinding(CaseHistoryAdapter.NumberViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The holder's constructor reads edtNumber right after binding, so this assignment must come
    // before that read.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.NumberViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtNumber = null;
    target.tvUnit = null;
  }
}
