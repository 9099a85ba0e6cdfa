/*
 * Connects CompileScheduleActivity's annotated fields to the views in its layout and routes clicks
 * on the save title, date, morning, afternoon and hospital views to onViewClicked. The constructor
 * must run before the activity touches those fields. unbind reverses every step, after which the
 * fields are null and the listeners are gone.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CompileScheduleActivity_ViewBinding implements Unbinder {
  private CompileScheduleActivity target;

  /**
   * The five clickable views are kept here so unbind can detach exactly the listeners it attached.
   */
  private View rightTitleView;

  private View tvCalenderView;

  private View tvForenoonTimeView;

  private View tvArvoTimeView;

  private View tvHospitalView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public CompileScheduleActivity_ViewBinding(CompileScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompileScheduleActivity_ViewBinding(final CompileScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, with this
    // description in the message, so a missing view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    // castView checks the type and throws if the view is not a TextView.
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onViewClicked'");
    target.tvCalender = Utils.castView(view, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    tvCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forenoon_time, "field 'tvForenoonTime' and method 'onViewClicked'");
    target.tvForenoonTime = Utils.castView(view, R.id.tv_forenoon_time, "field 'tvForenoonTime'", TextView.class);
    tvForenoonTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arvo_time, "field 'tvArvoTime' and method 'onViewClicked'");
    target.tvArvoTime = Utils.castView(view, R.id.tv_arvo_time, "field 'tvArvoTime'", TextView.class);
    tvArvoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count and address fields are EditText and get no click listener; only their text is read
    // on save.
    target.edtForenoonMan = Utils.findRequiredViewAsType(source, R.id.edt_forenoon_man, "field 'edtForenoonMan'", EditText.class);
    target.edtArvoMan = Utils.findRequiredViewAsType(source, R.id.edt_arvo_man, "field 'edtArvoMan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtHospital = Utils.findRequiredViewAsType(source, R.id.edt_hospital, "field 'edtHospital'", EditText.class);
    // The schedule and detail scroll views and the detail TextViews are bound without listeners.
    target.llytSchedule = Utils.findRequiredViewAsType(source, R.id.llyt_schedule, "field 'llytSchedule'", ScrollView.class);
    target.tvDetailCalender = Utils.findRequiredViewAsType(source, R.id.tv_detail_calender, "field 'tvDetailCalender'", TextView.class);
    target.tvDetailForenoonTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_forenoon_time, "field 'tvDetailForenoonTime'", TextView.class);
    target.tvDetailArvoTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_arvo_time, "field 'tvDetailArvoTime'", TextView.class);
    target.edtDetailForenoonMan = Utils.findRequiredViewAsType(source, R.id.edt_detail_forenoon_man, "field 'edtDetailForenoonMan'", TextView.class);
    target.edtDetailArvoMan = Utils.findRequiredViewAsType(source, R.id.edt_detail_arvo_man, "field 'edtDetailArvoMan'", TextView.class);
    target.tvDetailHospital = Utils.findRequiredViewAsType(source, R.id.tv_detail_hospital, "field 'tvDetailHospital'", TextView.class);
    target.edtDetailHospital = Utils.findRequiredViewAsType(source, R.id.edt_detail_hospital, "field 'edtDetailHospital'", TextView.class);
    target.llytDetail = Utils.findRequiredViewAsType(source, R.id.llyt_detail, "field 'llytDetail'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CompileScheduleActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means later access in the activity sees null rather than a view from the
    // torn-down layout.
    target.rightTitle = null;
    target.tvCalender = null;
    target.tvForenoonTime = null;
    target.tvArvoTime = null;
    target.edtForenoonMan = null;
    target.edtArvoMan = null;
    target.tvHospital = null;
    target.edtHospital = null;
    target.llytSchedule = null;
    target.tvDetailCalender = null;
    target.tvDetailForenoonTime = null;
    target.tvDetailArvoTime = null;
    target.edtDetailForenoonMan = null;
    target.edtDetailArvoMan = null;
    target.tvDetailHospital = null;
    target.edtDetailHospital = null;
    target.llytDetail = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvCalenderView.setOnClickListener(null);
    tvCalenderView = null;
    tvForenoonTimeView.setOnClickListener(null);
    tvForenoonTimeView = null;
    tvArvoTimeView.setOnClickListener(null);
    tvArvoTimeView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
  }
}
