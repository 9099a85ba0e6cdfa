/*
 * Binds the six views of one contact row to the fields of
 * AddressBooksAdapter.AddressBooksViewHolder by view id. These are a round avatar, a new-message
 * badge and four text views. unbind then clears them. Each lookup fails if the id is absent or of
 * another view type. After the first unbind call, target is null, so any later call throws.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class AddressBooksAdapter$AddressBooksViewHolder_ViewBinding implements Unbinder {
  private AddressBooksAdapter.AddressBooksViewHolder target;

  public AddressBooksAdapter$AddressBooksViewHolder_ViewBinding(AddressBooksAdapter.AddressBooksViewHolder target,
      View source) {
    this.target = target;

    target.ivPatient = Utils.findRequiredViewAsType(source, R.id.iv_patient, "field 'ivPatient'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvLeaveWord = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tvLeaveWord'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBooksAdapter.AddressBooksViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind detectable by the check above.
    this.target = null;

    target.ivPatient = null;
    target.tvName = null;
    target.ivNewMessage = null;
    target.tvPhone = null;
    target.tvHospital = null;
    target.tvLeaveWord = null;
  }
}
