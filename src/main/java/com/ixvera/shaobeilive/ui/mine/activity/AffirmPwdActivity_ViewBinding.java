/*
 * Binds the submit TextView and the code-input view of AffirmPwdActivity, and routes submit clicks
 * to onViewClicked through a debouncing listener. The clicked view is also kept in tvSubmitView so
 * unbind can detach that listener as well as null the activity's fields.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.IdentifyingCodeView;

public class AffirmPwdActivity_ViewBinding implements Unbinder {
  private AffirmPwdActivity target;

  private View tvSubmitView;

  @UiThread
  public AffirmPwdActivity_ViewBinding(AffirmPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmPwdActivity_ViewBinding(final AffirmPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept here because unbind nulls the target's fields yet still has to remove the listener from
    // this view.
    tvSubmitView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.inputview = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'inputview'", IdentifyingCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmPwdActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.inputview = null;

    // Removing the listener releases the activity reference held by the anonymous listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
