/*
 * Binds ExChangeActivity's views for ButterKnife. The constructor looks up each bound view by id
 * under a source view, casts it and stores it in the activity's field, and attaches debounced
 * click listeners that forward to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listeners. It can run only once, because it clears target and a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExChangeActivity_ViewBinding implements Unbinder {
  private ExChangeActivity target;

  /**
   * Kept so that unbind can detach the click listener; rl_back is only a click target and has no
   * field on the activity.
   */
  private View viewRightTitle;

  private View viewRlBack;

  @UiThread
  public ExChangeActivity_ViewBinding(ExChangeActivity target) {
    // Uses the window's decor view as the search root, so any id inside the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeActivity_ViewBinding(final ExChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message includes this description of
    // the field and method.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    // The debouncing listener ignores extra clicks that come before the current click has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only: each is looked up, cast to its declared type and given
    // no listener.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvExchange'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlltLayout = Utils.findRequiredViewAsType(source, R.id.rllt_layout, "field 'rlltLayout'", RelativeLayout.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.ivRightSearch = Utils.findRequiredViewAsType(source, R.id.iv_right_search, "field 'ivRightSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.centerTitle = null;
    target.xTablayout = null;
    target.vpContent = null;
    target.edtSearch = null;
    target.rlvExchange = null;
    target.refreshLayout = null;
    target.llytNoData = null;
    target.rlltLayout = null;
    target.llytRoot = null;
    target.ivRightSearch = null;

    // Removing the listeners drops their references to the activity.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
