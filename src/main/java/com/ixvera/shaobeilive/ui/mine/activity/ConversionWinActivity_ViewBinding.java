/*
 * Assigns the result text view and binds the tv_finish view to the activity's no-argument
 * onViewClicked(). tv_finish has no field on the activity, so the binding keeps it in order to
 * remove the listener in unbind(). A second unbind() throws because the target is nulled first.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds ConversionWinActivity's views and click handlers.
 */
public class ConversionWinActivity_ViewBinding implements Unbinder {
  private ConversionWinActivity target;

  private View tvFinishView;

  public ConversionWinActivity_ViewBinding(ConversionWinActivity target) {
    // Requires the activity's layout to be inflated into the window already.
    this(target, target.getWindow().getDecorView());
  }

  public ConversionWinActivity_ViewBinding(final ConversionWinActivity target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The description names only the method, because this view has no field.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConversionWinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;

    // Removing the listener drops the captured reference to the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
