/*
 * ButterKnife Unbinder used by PatientMessageActivity's ButterKnife.bind call. The constructor
 * looks up each view by id under the given root, stores it in the activity's field, and routes
 * clicks on the back button and the right title to onViewClicked, which switches on the view id.
 * unbind reverses all of this.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientMessageActivity_ViewBinding implements Unbinder {
  private PatientMessageActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View viewRightTitle;

  private View viewRlBack;

  public PatientMessageActivity_ViewBinding(PatientMessageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PatientMessageActivity_ViewBinding(final PatientMessageActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from the layout or the view has the wrong
    // type, and the message names the field.
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", CustomRecyclerView.class);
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rllytTitle = Utils.findRequiredViewAsType(source, R.id.rllyt_title, "field 'rllytTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientMessageActivity target = this.target;
    // A second unbind call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvData = null;
    target.rightTitle = null;
    target.refreshLayout = null;
    target.viewLine = null;
    target.llytNoData = null;
    target.rllytTitle = null;

    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
