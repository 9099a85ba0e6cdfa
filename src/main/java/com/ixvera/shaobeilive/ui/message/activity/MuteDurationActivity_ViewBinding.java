/*
 * Wires MuteDurationActivity to its layout by looking up views by id and writing them into the
 * activity's fields, then undoes that wiring in unbind. The constructors must run on the UI thread
 * after the activity's content view exists. unbind may be called only once, and afterwards the
 * activity's list field is null.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

/**
 * Binds MuteDurationActivity's duration list and sends the confirm button's click to
 * onViewClicked.
 */
public class MuteDurationActivity_ViewBinding implements Unbinder {
  private MuteDurationActivity target;

  private View tvConfirmView;

  @UiThread
  public MuteDurationActivity_ViewBinding(MuteDurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuteDurationActivity_ViewBinding(final MuteDurationActivity target, View source) {
    this.target = target;

    View view;
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MuteDurationActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
