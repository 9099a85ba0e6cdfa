/*
 * Binds the nine views of the view-type 4 row to a PostoperationViewHolder: seven TextViews, an
 * ImageView and a container layout. ButterKnife.bind, called in the holder's constructor, finds
 * this class by name and runs it once per holder. The unbind method reverses those bindings.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PatientAdapter$PostoperationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run.
   */
  private PatientAdapter.PostoperationViewHolder target;

  /**
   * The source is the inflated item view that the holder wraps, so every id below must be present
   * in that layout with a matching widget type, or this constructor throws IllegalStateException.
   */
  public PatientAdapter$PostoperationViewHolder_ViewBinding(
      PatientAdapter.PostoperationViewHolder target, View source) {
    this.target = target;

    target.tvArchos = Utils.findRequiredViewAsType(source, R.id.tv_archos, "field 'tvArchos'", TextView.class);
    target.tvHyperemiaRear = Utils.findRequiredViewAsType(source, R.id.tv_hyperemia_rear, "field 'tvHyperemiaRear'", TextView.class);
    target.tvUlcerationRear = Utils.findRequiredViewAsType(source, R.id.tv_ulceration_rear, "field 'tvUlcerationRear'", TextView.class);
    target.tvHaemorrhoids = Utils.findRequiredViewAsType(source, R.id.tv_haemorrhoids, "field 'tvHaemorrhoids'", TextView.class);
    target.tvHematochezia = Utils.findRequiredViewAsType(source, R.id.tv_hematochezia, "field 'tvHematochezia'", TextView.class);
    target.tvBelly = Utils.findRequiredViewAsType(source, R.id.tv_belly, "field 'tvBelly'", TextView.class);
    target.tvOtherConditions = Utils.findRequiredViewAsType(source, R.id.tv_other_conditions, "field 'tvOtherConditions'", TextView.class);
    target.ivPostoperation = Utils.findRequiredViewAsType(source, R.id.iv_postoperation, "field 'ivPostoperation'", ImageView.class);
    target.llytPostoperation = Utils.findRequiredViewAsType(source, R.id.llyt_postoperation, "field 'llytPostoperation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Guards against a double unbind: the first call clears this.target, so a second call finds
    // null and throws.
    PatientAdapter.PostoperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArchos = null;
    target.tvHyperemiaRear = null;
    target.tvUlcerationRear = null;
    target.tvHaemorrhoids = null;
    target.tvHematochezia = null;
    target.tvBelly = null;
    target.tvOtherConditions = null;
    target.ivPostoperation = null;
    target.llytPostoperation = null;
  }
}
