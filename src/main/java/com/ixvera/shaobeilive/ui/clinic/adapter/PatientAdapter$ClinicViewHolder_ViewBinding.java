package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PatientAdapter$ClinicViewHolder_ViewBinding implements Unbinder {
  private PatientAdapter.ClinicViewHolder target;

  /**
   * Runs once per holder, while the row is being created. Every lookup must succeed or
   * construction fails with IllegalStateException, so each id must exist in the row's layout with
   * the declared widget type.
   */
  public PatientAdapter$ClinicViewHolder_ViewBinding(PatientAdapter.ClinicViewHolder target,
      View source) {
    this.target = target;

    // Binds the eight views of the view-type 1 row to a ClinicViewHolder by resource id: seven
    // TextViews and a container layout. ButterKnife.bind, called from the holder's constructor,
    // finds this class by the holder's binary name plus the _ViewBinding suffix.
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
    target.tvBlutdruck = Utils.findRequiredViewAsType(source, R.id.tv_blutdruck, "field 'tvBlutdruck'", TextView.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    target.tvNowMedical = Utils.findRequiredViewAsType(source, R.id.tv_now_medical, "field 'tvNowMedical'", TextView.class);
    target.tvOverMedical = Utils.findRequiredViewAsType(source, R.id.tv_over_medical, "field 'tvOverMedical'", TextView.class);
    target.llytClinic = Utils.findRequiredViewAsType(source, R.id.llyt_clinic, "field 'llytClinic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it makes a second unbind throw instead of silently repeating
    // the work.
    PatientAdapter.ClinicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWidth = null;
    target.tvStature = null;
    target.tvBlutdruck = null;
    target.tvSmoke = null;
    target.tvDrink = null;
    target.tvNowMedical = null;
    target.tvOverMedical = null;
    target.llytClinic = null;
  }
}
