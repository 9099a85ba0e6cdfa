/*
 * ButterKnife Unbinder for PlanActivity. The constructor looks up the right title, the
 * add-schedule button, the list and the empty view by id, and assigns them to the activity's
 * fields. Clicks on both buttons go to onViewClicked, which switches on the view id. unbind clears
 * the fields and detaches the listeners.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * Stored only so unbind can detach the click listeners of these two views.
   */
  private View viewRightTitle;

  private View viewAddSchedule;

  public PlanActivity_ViewBinding(PlanActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView, naming the field
    // in the message.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvPlan = Utils.findRequiredViewAsType(source, R.id.rlv_plan, "field 'rlvPlan'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_schedule, "field 'tvAddSchedule' and method 'onViewClicked'");
    target.tvAddSchedule = Utils.castView(view, R.id.tv_add_schedule, "field 'tvAddSchedule'", TextView.class);
    viewAddSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanActivity target = this.target;
    // A second unbind call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.rlvPlan = null;
    target.tvAddSchedule = null;
    target.llytNoData = null;

    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewAddSchedule.setOnClickListener(null);
    viewAddSchedule = null;
  }
}
