/*
 * Binds FinishOperationViewHolder's four TextView fields to the row's views by id, and nulls them
 * on unbind. A second unbind throws because target has already been cleared.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class FinishOperationAdapter$FinishOperationViewHolder_ViewBinding implements Unbinder {
  private FinishOperationAdapter.FinishOperationViewHolder target;

  public FinishOperationAdapter$FinishOperationViewHolder_ViewBinding(FinishOperationAdapter.FinishOperationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the inflated layout or the view is not a TextView,
    // and the message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishOperationAdapter.FinishOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes the guard above fire on any later call.
    this.target = null;

    target.tvName = null;
    target.tvOperation = null;
    target.tvDate = null;
    target.tvAddress = null;
  }
}
