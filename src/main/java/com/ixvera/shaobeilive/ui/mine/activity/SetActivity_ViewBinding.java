/*
 * Binds SetActivity's one field, tvLogout, and attaches a debouncing click listener to seven
 * settings entries, each calling onViewClicked with the tapped view. Every lookup is required, so
 * the layout must contain all seven ids. unbind clears the field, detaches every listener, and
 * throws if called a second time.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds SetActivity's views and click handlers.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private SetActivity target;

  /**
   * Six of these seven views have no field on the activity; this binding keeps them only so unbind
   * can remove their listeners.
   */
  private View tvPayPwdView;
  private View tvLoginPwdView;
  private View tvAddressView;
  private View tvHelpView;
  private View tvFeedbackView;
  private View tvAboutView;
  private View tvLogoutView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Takes views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // tv_logout is handled first because it is both a field and a click target; its click goes to
    // the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are found for clicks only; a missing id throws, naming onViewClicked in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd, "method 'onViewClicked'");
    tvPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onViewClicked'");
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogout = null;

    // Clearing listeners releases the anonymous classes that hold target.
    tvPayPwdView.setOnClickListener(null);
    tvPayPwdView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
