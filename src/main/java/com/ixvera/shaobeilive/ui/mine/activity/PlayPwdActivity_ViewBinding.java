/*
 * Sets PlayPwdActivity's hint and code-input fields and sends taps on tv_submit to its no-argument
 * onViewClicked. unbind clears all of these and may run only once.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.IdentifyingCodeView;

/**
 * Binds PlayPwdActivity's views and click handlers.
 */
public class PlayPwdActivity_ViewBinding implements Unbinder {
  private PlayPwdActivity target;

  private View tvSubmitView;

  public PlayPwdActivity_ViewBinding(PlayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayPwdActivity_ViewBinding(final PlayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.inputview = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'inputview'", IdentifyingCodeView.class);
    // The submit view is found only for its click, so it is kept here rather than on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlayPwdActivity target = this.target;
    // A second unbind throws here rather than touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.inputview = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
