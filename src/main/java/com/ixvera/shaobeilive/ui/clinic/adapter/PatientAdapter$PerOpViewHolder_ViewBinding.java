/*
 * Binds the eleven views of the view-type 2 row to a PerOpViewHolder: nine TextViews, the
 * iv_per_op ImageView and a container layout. The holder's constructor reaches this class through
 * ButterKnife.bind, which looks it up by name. The unbind method later clears each field the
 * constructor set.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PatientAdapter$PerOpViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is kept only so that unbind can clear its fields and spot a repeated
   * call.
   */
  private PatientAdapter.PerOpViewHolder target;

  public PatientAdapter$PerOpViewHolder_ViewBinding(PatientAdapter.PerOpViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field when the id is absent from
    // source or the view has the wrong class. A layout edit that drops one of these ids therefore
    // fails when the holder is built, not when setContent runs.
    target.tvInternalPile = Utils.findRequiredViewAsType(source, R.id.tv_internal_pile, "field 'tvInternalPile'", TextView.class);
    target.tvVaricosity = Utils.findRequiredViewAsType(source, R.id.tv_varicosity, "field 'tvVaricosity'", TextView.class);
    target.tvThrombus = Utils.findRequiredViewAsType(source, R.id.tv_thrombus, "field 'tvThrombus'", TextView.class);
    target.tvPhlogosis = Utils.findRequiredViewAsType(source, R.id.tv_phlogosis, "field 'tvPhlogosis'", TextView.class);
    target.tvHyperemia = Utils.findRequiredViewAsType(source, R.id.tv_hyperemia, "field 'tvHyperemia'", TextView.class);
    target.tvUlceration = Utils.findRequiredViewAsType(source, R.id.tv_ulceration, "field 'tvUlceration'", TextView.class);
    target.tvRectum = Utils.findRequiredViewAsType(source, R.id.tv_rectum, "field 'tvRectum'", TextView.class);
    target.tvBloodstain = Utils.findRequiredViewAsType(source, R.id.tv_bloodstain, "field 'tvBloodstain'", TextView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    target.iv_per_op = Utils.findRequiredViewAsType(source, R.id.iv_per_op, "field 'iv_per_op'", ImageView.class);
    target.llytPreoperative = Utils.findRequiredViewAsType(source, R.id.llyt_preoperative, "field 'llytPreoperative'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws because this.target is already null.
    PatientAdapter.PerOpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInternalPile = null;
    target.tvVaricosity = null;
    target.tvThrombus = null;
    target.tvPhlogosis = null;
    target.tvHyperemia = null;
    target.tvUlceration = null;
    target.tvRectum = null;
    target.tvBloodstain = null;
    target.tvAbnormal = null;
    target.iv_per_op = null;
    target.llytPreoperative = null;
  }
}
