/*
 * Binds EditPlanViewHolder's six TextView fields to views found by id under the row view, and
 * clears them again on unbind. The constructor fills the fields, and unbind may be called at most
 * once after that.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class EditPlanAdapter$EditPlanViewHolder_ViewBinding implements Unbinder {
  private EditPlanAdapter.EditPlanViewHolder target;

  public EditPlanAdapter$EditPlanViewHolder_ViewBinding(EditPlanAdapter.EditPlanViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumberPerson = Utils.findRequiredViewAsType(source, R.id.tv_number_person, "field 'tvNumberPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPlanAdapter.EditPlanViewHolder target = this.target;
    // A second unbind stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvNumberPerson = null;
    target.tvAddress = null;
    target.tvCompile = null;
    target.tvDelete = null;
  }
}
