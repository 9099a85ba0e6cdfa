/*
 * Attaches GroupManageListActivity's view fields to views found by id under a root view. It also
 * routes taps on right_title and tv_add_manage to onViewClicked. unbind reverses every assignment
 * and detaches both listeners, and it may be called only once.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupManageListActivity_ViewBinding implements Unbinder {
  private GroupManageListActivity target;

  /**
   * Keeps the right_title view so unbind can remove its listener even after the target's fields
   * have been nulled.
   */
  private View view7f090361;

  private View view7f0904e3;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public GroupManageListActivity_ViewBinding(GroupManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageListActivity_ViewBinding(final GroupManageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090361 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvGroupOwner = Utils.findRequiredViewAsType(source, R.id.tv_group_owner, "field 'tvGroupOwner'", TextView.class);
    target.tvGroupManageNum = Utils.findRequiredViewAsType(source, R.id.tv_group_manage_num, "field 'tvGroupManageNum'", TextView.class);
    target.rlvGroupMember = Utils.findRequiredViewAsType(source, R.id.rlv_group_member, "field 'rlvGroupMember'", RecyclerView.class);
    target.srfGroup = Utils.findRequiredViewAsType(source, R.id.srf_group, "field 'srfGroup'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_manage, "field 'tvAddManage' and method 'onViewClicked'");
    target.tvAddManage = Utils.castView(view, R.id.tv_add_manage, "field 'tvAddManage'", TextView.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageListActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.civHead = null;
    target.tvGroupOwner = null;
    target.tvGroupManageNum = null;
    target.rlvGroupMember = null;
    target.srfGroup = null;
    target.tvAddManage = null;

    // The listeners are detached through the kept view references, since the target's fields were
    // already cleared above.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
  }
}
