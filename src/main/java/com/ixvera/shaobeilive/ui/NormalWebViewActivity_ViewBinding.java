/*
 * Assigns NormalWebViewActivity's bound title, web view and title bar fields from the layout and
 * connects the back row to its onClick. The one-argument constructor searches the window's decor
 * view. If a required view is missing, the lookup throws with the field name in the message.
 * unbind clears the fields and the listener and throws if the bindings were already cleared.
 */
package com.ixvera.shaobeilive.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.shaobeilive.R;

public class NormalWebViewActivity_ViewBinding implements Unbinder {
  private NormalWebViewActivity target;

  private View rlBackView;

  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalWebViewActivity_ViewBinding(final NormalWebViewActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.webViMessageDetails = Utils.findRequiredViewAsType(source, R.id.webVi_message_details, "field 'webViMessageDetails'", TopProgressWebView.class);
    target.view_title = Utils.findRequiredView(source, R.id.view_title, "field 'view_title'");
    rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The debouncing listener forwards a tap on rl_back to onClick, which finishes the activity.
    rlBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NormalWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.webViMessageDetails = null;
    target.view_title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
