/*
 * Connects DoctorInfoActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the matching field of the activity. Six of those views also get a
 * click listener that forwards to the activity's onViewClicked(View), passing the clicked view so
 * the activity can tell them apart. These six clickable views are also kept in fields of this
 * object so unbind can later remove their listeners. unbind may run once after construction; it
 * clears the activity's view fields and the listeners so no view keeps the activity reachable.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class DoctorInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private DoctorInfoActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners; the other View fields
   * below play the same role.
   */
  private View rightTitleView;

  private View rlytHeaderView;

  private View tvProvinceView;

  private View tvSectionView;

  private View tvRankView;

  private View tvClinicalView;

  /**
   * Binds against the window's decor view, so every id is searched across the activity's whole
   * view tree. The content view must therefore be set before this runs.
   */
  @UiThread
  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorInfoActivity_ViewBinding(final DoctorInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and the library reports it if no view
    // with this id exists. castView then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // The debounced listener filters out rapid repeat clicks. Every clickable view here calls the
    // same onViewClicked, so the activity has to switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_header, "field 'rlytHeader' and method 'onViewClicked'");
    target.rlytHeader = Utils.castView(view, R.id.rlyt_header, "field 'rlytHeader'", RelativeLayout.class);
    rlytHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views the activity only reads or fills are looked up and type-checked in one call. No local
    // copy is kept because there is no listener to remove later.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtSkilled = Utils.findRequiredViewAsType(source, R.id.edt_skilled, "field 'edtSkilled'", EditText.class);
    target.edtSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.edt_self_introduction, "field 'edtSelfIntroduction'", EditText.class);
    target.autoTvHospital = Utils.findRequiredViewAsType(source, R.id.tctv_hospital, "field 'autoTvHospital'", AutoCompleteTextView.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", RadioButton.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_section, "field 'tvSection' and method 'onViewClicked'");
    target.tvSection = Utils.castView(view, R.id.tv_section, "field 'tvSection'", TextView.class);
    tvSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMajor = Utils.findRequiredViewAsType(source, R.id.edt_major, "field 'edtMajor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clinical, "field 'tvClinical' and method 'onViewClicked'");
    target.tvClinical = Utils.castView(view, R.id.tv_clinical, "field 'tvClinical'", TextView.class);
    tvClinicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInfoActivity target = this.target;
    // A second call throws here because the first call nulled target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching these views after unbind; any later use
    // would hit a NullPointerException.
    target.rightTitle = null;
    target.rlytHeader = null;
    target.ivHeader = null;
    target.edtName = null;
    target.edtAge = null;
    target.edtSkilled = null;
    target.edtSelfIntroduction = null;
    target.autoTvHospital = null;
    target.rgp = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.tvProvince = null;
    target.tvSection = null;
    target.tvRank = null;
    target.edtMajor = null;
    target.tvClinical = null;

    // The anonymous listeners capture target, so each one is detached; left in place, a view could
    // still hold the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rlytHeaderView.setOnClickListener(null);
    rlytHeaderView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvSectionView.setOnClickListener(null);
    tvSectionView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvClinicalView.setOnClickListener(null);
    tvClinicalView = null;
  }
}
