/*
 * Assigns the message list, the refresh layout and the input box to LeaveWordActivity. It binds
 * the tv_send view, which has no field on the activity, to the no-argument onViewClicked(). The
 * binding keeps tv_send only to detach its listener in unbind(). unbind() nulls the target first,
 * so a repeated call throws IllegalStateException, and then clears the three fields.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LeaveWordActivity's views and click handlers.
 */
public class LeaveWordActivity_ViewBinding implements Unbinder {
  private LeaveWordActivity target;

  private View tvSendView;

  public LeaveWordActivity_ViewBinding(LeaveWordActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveWordActivity_ViewBinding(final LeaveWordActivity target, View source) {
    this.target = target;

    View view;
    target.rlvLeaveWord = Utils.findRequiredViewAsType(source, R.id.rlv_leave_word, "field 'rlvLeaveWord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // A missing tv_send makes this required lookup throw, with a message naming the method.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLeaveWord = null;
    target.refreshLayout = null;
    target.edtContent = null;

    // The listener captures the target, so it is removed before the view reference is dropped.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
