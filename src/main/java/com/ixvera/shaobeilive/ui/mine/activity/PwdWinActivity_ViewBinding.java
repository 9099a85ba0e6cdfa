/*
 * Connects PwdWinActivity's two label fields to views in its layout and sends taps on the retry
 * label to onViewClicked. unbind undoes each of these steps and may only run once.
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

public class PwdWinActivity_ViewBinding implements Unbinder {
  private PwdWinActivity target;

  private View tvAgainLoginClickView;

  @UiThread
  public PwdWinActivity_ViewBinding(PwdWinActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdWinActivity_ViewBinding(final PwdWinActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and names the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_again_login, "field 'tvAgainLogin' and method 'onViewClicked'");
    target.tvAgainLogin = Utils.castView(view, R.id.tv_again_login, "field 'tvAgainLogin'", TextView.class);
    // Kept so that unbind can detach the listener after the field on the target has been cleared.
    tvAgainLoginClickView = view;
    // Rapid repeat taps are filtered out before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdWinActivity target = this.target;
    // A second call to unbind fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgainLogin = null;
    target.tvLogin = null;

    tvAgainLoginClickView.setOnClickListener(null);
    tvAgainLoginClickView = null;
  }
}
