/*
 * Connects DoctorDetailsActivity's annotated fields to views in its layout and sends clicks on
 * three of them to onViewClicked, following the ButterKnife binding pattern. The constructor finds
 * each view by id in the source tree, casts it to the field's type and assigns it; for the title,
 * header row and province views it also keeps the view and installs a click listener. unbind
 * undoes both steps, clearing the fields and removing the listeners, and may be called only once.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class DoctorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which then uses the null to detect a second call.
   */
  private DoctorDetailsActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090361;

  private View view7f090407;

  private View view7f09066d;

  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailsActivity_ViewBinding(final DoctorDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090361 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so save or upload is not started twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_header, "field 'rlytHeader' and method 'onViewClicked'");
    target.rlytHeader = Utils.castView(view, R.id.rlyt_header, "field 'rlytHeader'", RelativeLayout.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are only found and cast to their declared type.
    target.edtSkilled = Utils.findRequiredViewAsType(source, R.id.edt_skilled, "field 'edtSkilled'", EditText.class);
    target.edtSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.edt_self_introduction, "field 'edtSelfIntroduction'", EditText.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHosptial = Utils.findRequiredViewAsType(source, R.id.tv_hosptial, "field 'tvHosptial'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvClinical = Utils.findRequiredViewAsType(source, R.id.tv_clinical, "field 'tvClinical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view7f09066d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.rlytHeader = null;
    target.edtSkilled = null;
    target.edtSelfIntroduction = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHosptial = null;
    target.tvSection = null;
    target.tvRank = null;
    target.tvMajor = null;
    target.tvClinical = null;
    target.tvProvince = null;

    // Removing the listeners drops the views' references to the activity along with the field
    // references.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f09066d.setOnClickListener(null);
    view7f09066d = null;
  }
}
