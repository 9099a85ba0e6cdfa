/*
 * Binds the six views of the view-type 6 row to an EvaluateViewHolder and releases them on unbind.
 * The holder's constructor triggers this through ButterKnife.bind, which locates the class by
 * name.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PatientAdapter$EvaluateViewHolder_ViewBinding implements Unbinder {
  private PatientAdapter.EvaluateViewHolder target;

  public PatientAdapter$EvaluateViewHolder_ViewBinding(PatientAdapter.EvaluateViewHolder target,
      View source) {
    this.target = target;

    target.tvCure = Utils.findRequiredViewAsType(source, R.id.tv_cure, "field 'tvCure'", TextView.class);
    target.tvExcellent = Utils.findRequiredViewAsType(source, R.id.tv_excellent, "field 'tvExcellent'", TextView.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    // The lookup also checks the class, so a layout that declared iv_evaluate as a non-ImageView
    // widget fails here with IllegalStateException instead of later in setContent.
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.llytClinical = Utils.findRequiredViewAsType(source, R.id.llyt_clinical, "field 'llytClinical'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Once this method returns, every field of the holder is null, so setContent must not run on
    // that holder again.
    PatientAdapter.EvaluateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCure = null;
    target.tvExcellent = null;
    target.tvEffective = null;
    target.tvInvalid = null;
    target.ivEvaluate = null;
    target.llytClinical = null;
  }
}
