/*
 * Looks up MainActivity's views by id under a source view and assigns them to its fields with type
 * checks. It keeps the five tab views so unbind can detach their listeners later. A missing id or
 * a wrong type throws during binding, naming the field involved. unbind clears every field and
 * listener and may run only once.
 */
package com.ixvera.shaobeilive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.widget.NoScrollViewPager;

/**
 * Binds MainActivity's pager, status bar spacer, root, unread badge and the five tab buttons; a
 * tap on any tab button goes to onViewClicked with that button.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;
  /**
   * The tab views are kept here as plain View so their listeners can be removed even after the
   * activity's fields are cleared.
   */
  private View rbMainHomeView;
  private View rbMainTeaView;
  private View rbMainDiscountView;
  private View rbMainMineView;
  private View rbMainChatView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the window's decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a NoScrollViewPager; the quoted text names the
    // field in the error message.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    // Each tab view is found once, then cast for the activity field, kept untyped for unbinding,
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome' and method 'onViewClicked'");
    target.rbMainHome = Utils.castView(view, R.id.rb_main_home, "field 'rbMainHome'", RadioButton.class);
    rbMainHomeView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable has run on the
    // main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_tea, "field 'rbMainTea' and method 'onViewClicked'");
    target.rbMainTea = Utils.castView(view, R.id.rb_main_tea, "field 'rbMainTea'", RadioButton.class);
    rbMainTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_discount, "field 'rbMainDiscount' and method 'onViewClicked'");
    target.rbMainDiscount = Utils.castView(view, R.id.rb_main_discount, "field 'rbMainDiscount'", RadioButton.class);
    rbMainDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_mine, "field 'rbMainMine' and method 'onViewClicked'");
    target.rbMainMine = Utils.castView(view, R.id.rb_main_mine, "field 'rbMainMine'", RadioButton.class);
    rbMainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBarView is bound as a plain View, so no cast check is made.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_main_chat, "field 'rbMainChat' and method 'onViewClicked'");
    target.rbMainChat = Utils.castView(view, R.id.rb_main_chat, "field 'rbMainChat'", RadioButton.class);
    rbMainChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unread badge has no click handling, so it is not kept for unbind.
    target.tvMessageChat = Utils.findRequiredViewAsType(source, R.id.tv_message_chat, "field 'tvMessageChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails loudly here instead of clearing an activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so they stop referring to views of its layout.
    target.vpMain = null;
    target.rbMainHome = null;
    target.rbMainTea = null;
    target.rbMainDiscount = null;
    target.rbMainMine = null;
    target.statusBarView = null;
    target.llytRoot = null;
    target.rbMainChat = null;
    target.tvMessageChat = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    rbMainHomeView.setOnClickListener(null);
    rbMainHomeView = null;
    rbMainTeaView.setOnClickListener(null);
    rbMainTeaView = null;
    rbMainDiscountView.setOnClickListener(null);
    rbMainDiscountView = null;
    rbMainMineView.setOnClickListener(null);
    rbMainMineView = null;
    rbMainChatView.setOnClickListener(null);
    rbMainChatView = null;
  }
}
