/*
 * Binds the six text views of one address row to the matching fields of
 * AddressAdapter.AddressViewHolder by view id, and clears them again on unbind. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails if the id is missing from the row layout or is
 * the wrong view type. The quoted field name is used in that failure message.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressViewHolder target;

  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws here
    // instead of running the loop again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefaultAddress = null;
    target.tvDelete = null;
    target.tvCompile = null;
  }
}
