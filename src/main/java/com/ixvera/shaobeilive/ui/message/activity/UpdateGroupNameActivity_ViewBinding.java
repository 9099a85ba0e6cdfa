/*
 * Binds the group rename screen's views. The Save title view and the clear icon are stored in the
 * activity, and both send their clicks to onViewClicked with the clicked view, which tells them
 * apart by id. The name EditText is only stored. unbind clears the fields and both listeners.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class UpdateGroupNameActivity_ViewBinding implements Unbinder {
  private UpdateGroupNameActivity target;

  private View rightTitleView;

  private View ivClearView;

  @UiThread
  public UpdateGroupNameActivity_ViewBinding(UpdateGroupNameActivity target) {
    // Searches from the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateGroupNameActivity_ViewBinding(final UpdateGroupNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    // The view is looked up once and then cast, so one instance serves both the field and the
    // click listener, which is kept in rightTitleView for unbind.
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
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
    UpdateGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edtGroupName = null;
    target.ivClear = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
