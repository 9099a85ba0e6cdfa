/*
 * Looks up the six views of the view-type 5 row by resource id and stores them in an
 * AcheViewHolder, then clears them on unbind. ButterKnife.bind, called from the holder's
 * constructor, finds this class by the holder's binary name and runs the constructor once per
 * holder.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PatientAdapter$AcheViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; the first unbind sets it to null so that a repeated call
   * can be detected.
   */
  private PatientAdapter.AcheViewHolder target;

  public PatientAdapter$AcheViewHolder_ViewBinding(PatientAdapter.AcheViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or the found
    // view is not a TextView.
    target.tvAchePreoperative = Utils.findRequiredViewAsType(source, R.id.tv_ache_preoperative, "field 'tvAchePreoperative'", TextView.class);
    target.tvAchePostoperation = Utils.findRequiredViewAsType(source, R.id.tv_ache_postoperation, "field 'tvAchePostoperation'", TextView.class);
    target.tvPostoperationOne = Utils.findRequiredViewAsType(source, R.id.tv_postoperation_one, "field 'tvPostoperationOne'", TextView.class);
    target.tvPostoperationWeek = Utils.findRequiredViewAsType(source, R.id.tv_postoperation_week, "field 'tvPostoperationWeek'", TextView.class);
    target.ivAche = Utils.findRequiredViewAsType(source, R.id.iv_ache, "field 'ivAche'", ImageView.class);
    target.llytPostoperationAche = Utils.findRequiredViewAsType(source, R.id.llyt_postoperation_ache, "field 'llytPostoperationAche'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientAdapter.AcheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAchePreoperative = null;
    target.tvAchePostoperation = null;
    target.tvPostoperationOne = null;
    target.tvPostoperationWeek = null;
    target.ivAche = null;
    target.llytPostoperationAche = null;
  }
}
