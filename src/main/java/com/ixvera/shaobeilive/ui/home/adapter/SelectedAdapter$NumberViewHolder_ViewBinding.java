/*
 * Binds the name label, number input and unit label of a NumberViewHolder row from its root view,
 * and unbind clears them again; a second unbind throws because the target is already null.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private SelectedAdapter.NumberViewHolder target;

  public SelectedAdapter$NumberViewHolder_ViewBinding(SelectedAdapter.NumberViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the requested class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedAdapter.NumberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtNumber = null;
    target.tvUnit = null;
  }
}
