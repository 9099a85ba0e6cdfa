/*
 * Binds the expert evaluation list screen's views into fields of the activity, and unbind releases
 * them again. The one-argument constructor looks the views up under the window's decor view, so
 * the content view must already be set. Unbind clears all seven bound fields once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class ExpertEvaluationListActivity_ViewBinding implements Unbinder {
  private ExpertEvaluationListActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public ExpertEvaluationListActivity_ViewBinding(ExpertEvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertEvaluationListActivity_ViewBinding(ExpertEvaluationListActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type. A layout change therefore shows up at bind time rather than later.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rllytTitle = Utils.findRequiredViewAsType(source, R.id.rllyt_title, "field 'rllytTitle'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExpertEvaluationListActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rllytTitle = null;
    target.viewLine = null;
    target.xTablayout = null;
    target.vpContent = null;
  }
}
