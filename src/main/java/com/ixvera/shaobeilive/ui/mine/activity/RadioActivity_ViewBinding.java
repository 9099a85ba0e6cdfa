/*
 * Fills RadioActivity's question list and two text views from the layout. Taps on the add-issue
 * and right-title views go to onViewClicked, which receives the tapped view. unbind reverses both
 * and throws if called a second time.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds RadioActivity's views and click handlers.
 */
public class RadioActivity_ViewBinding implements Unbinder {
  private RadioActivity target;

  private View tvAddIssueView;
  private View rightTitleView;

  public RadioActivity_ViewBinding(RadioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RadioActivity_ViewBinding(final RadioActivity target, View source) {
    this.target = target;

    View view;
    // The list is a field only; no click is bound on it.
    target.rlvQuestionList = Utils.findRequiredViewAsType(source, R.id.rlv_question_list, "field 'rlvQuestionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_issue, "field 'tvAddIssue' and method 'onViewClicked'");
    target.tvAddIssue = Utils.castView(view, R.id.tv_add_issue, "field 'tvAddIssue'", TextView.class);
    tvAddIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_title is required as well, so construction throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadioActivity target = this.target;
    // Nulling target before the fields makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvQuestionList = null;
    target.tvAddIssue = null;
    target.rightTitle = null;

    // The stored views let unbind detach listeners after the activity's own fields are cleared.
    tvAddIssueView.setOnClickListener(null);
    tvAddIssueView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
