/*
 * Binds IssueWinActivity's rlBack field to the required view R.id.rl_back, looked up by default
 * from the window's decor view. unbind clears the field and throws if it is called a second time.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class IssueWinActivity_ViewBinding implements Unbinder {
  private IssueWinActivity target;

  public IssueWinActivity_ViewBinding(IssueWinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueWinActivity_ViewBinding(IssueWinActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IssueWinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
  }
}
