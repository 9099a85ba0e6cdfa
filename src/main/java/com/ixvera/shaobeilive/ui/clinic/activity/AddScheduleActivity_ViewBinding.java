/*
 * Binds AddScheduleActivity's layout views into the activity's fields and routes clicks on five of
 * them to its onViewClicked, then undoes both in unbind. The constructor finds each view by id
 * under the source view and casts it to the field's type. Each clickable view is also kept in a
 * private field so that unbind can detach its listener later. unbind may run only once: a second
 * call throws, because target has already been cleared. After unbind every bound field on the
 * activity is null, so the activity must not touch them again.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class AddScheduleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null on unbind, and that null is what marks the
   * bindings as cleared.
   */
  private AddScheduleActivity target;

  /**
   * The click views are kept here only so unbind can remove their listeners after the matching
   * target fields have been nulled.
   */
  private View rightTitleClickView;

  private View tvCalenderClickView;

  private View tvForenoonTimeClickView;

  private View tvArvoTimeClickView;

  private View tvHospitalClickView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups throw.
   */
  public AddScheduleActivity_ViewBinding(AddScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if the id is absent under source, and the quoted description goes into
   * that error message. Required views therefore make a layout mismatch fail here rather than
   * later on a null field.
   */
  public AddScheduleActivity_ViewBinding(final AddScheduleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, and the activity tells them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onViewClicked'");
    target.tvCalender = Utils.castView(view, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    tvCalenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forenoon_time, "field 'tvForenoonTime' and method 'onViewClicked'");
    target.tvForenoonTime = Utils.castView(view, R.id.tv_forenoon_time, "field 'tvForenoonTime'", TextView.class);
    tvForenoonTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arvo_time, "field 'tvArvoTime' and method 'onViewClicked'");
    target.tvArvoTime = Utils.castView(view, R.id.tv_arvo_time, "field 'tvArvoTime'", TextView.class);
    tvArvoTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use the combined find-and-cast call, and no listener reference
    // is kept for them.
    target.edtForenoonMan = Utils.findRequiredViewAsType(source, R.id.edt_forenoon_man, "field 'edtForenoonMan'", EditText.class);
    target.edtArvoMan = Utils.findRequiredViewAsType(source, R.id.edt_arvo_man, "field 'edtArvoMan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    tvHospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtHospital = Utils.findRequiredViewAsType(source, R.id.edt_hospital, "field 'edtHospital'", EditText.class);
    target.tvDetailCalender = Utils.findRequiredViewAsType(source, R.id.tv_detail_calender, "field 'tvDetailCalender'", TextView.class);
    target.tvDetailForenoonTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_forenoon_time, "field 'tvDetailForenoonTime'", TextView.class);
    target.tvDetailArvoTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_arvo_time, "field 'tvDetailArvoTime'", TextView.class);
    // These edt-named views are cast to TextView, so the activity fields must be declared TextView
    // or a supertype. A view of another class makes the call throw.
    target.edtDetailForenoonMan = Utils.findRequiredViewAsType(source, R.id.edt_detail_forenoon_man, "field 'edtDetailForenoonMan'", TextView.class);
    target.edtDetailArvoMan = Utils.findRequiredViewAsType(source, R.id.edt_detail_arvo_man, "field 'edtDetailArvoMan'", TextView.class);
    target.tvDetailHospital = Utils.findRequiredViewAsType(source, R.id.tv_detail_hospital, "field 'tvDetailHospital'", TextView.class);
    target.edtDetailHospital = Utils.findRequiredViewAsType(source, R.id.edt_detail_hospital, "field 'edtDetailHospital'", TextView.class);
    // Both panes are looked up as ScrollView, so the layout must declare them with that class.
    target.llytDetail = Utils.findRequiredViewAsType(source, R.id.llyt_detail, "field 'llytDetail'", ScrollView.class);
    target.llytSchedule = Utils.findRequiredViewAsType(source, R.id.llyt_schedule, "field 'llytSchedule'", ScrollView.class);
    target.rlvTimeSelect = Utils.findRequiredViewAsType(source, R.id.rlv_time_select, "field 'rlvTimeSelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddScheduleActivity target = this.target;
    // A repeated unbind fails fast instead of dereferencing the cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and the bindings object
    // keeps no reference to the activity.
    target.rightTitle = null;
    target.tvCalender = null;
    target.tvForenoonTime = null;
    target.tvArvoTime = null;
    target.edtForenoonMan = null;
    target.edtArvoMan = null;
    target.tvHospital = null;
    target.edtHospital = null;
    target.tvDetailCalender = null;
    target.tvDetailForenoonTime = null;
    target.tvDetailArvoTime = null;
    target.edtDetailForenoonMan = null;
    target.edtDetailArvoMan = null;
    target.tvDetailHospital = null;
    target.edtDetailHospital = null;
    target.llytDetail = null;
    target.llytSchedule = null;
    target.rlvTimeSelect = null;

    // Each anonymous listener captures target, so the listener is removed from the view itself.
    // Otherwise any view that outlives this binding would keep the activity reachable.
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    tvCalenderClickView.setOnClickListener(null);
    tvCalenderClickView = null;
    tvForenoonTimeClickView.setOnClickListener(null);
    tvForenoonTimeClickView = null;
    tvArvoTimeClickView.setOnClickListener(null);
    tvArvoTimeClickView = null;
    tvHospitalClickView.setOnClickListener(null);
    tvHospitalClickView = null;
  }
}
