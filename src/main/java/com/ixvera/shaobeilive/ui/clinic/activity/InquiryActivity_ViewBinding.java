/*
 * Connects InquiryActivity to its layout. Five views are looked up by id into the activity's
 * fields. The back area and the settings icon also get click listeners that pass the clicked view
 * to onViewClicked(View), which switches on its id. Those two views are kept here so unbind can
 * detach their listeners. unbind may run once; it clears the fields and the listeners so the views
 * no longer reach the activity.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquiryActivity_ViewBinding implements Unbinder {
  private InquiryActivity target;

  /**
   * Kept only so unbind can remove its listener; ivSetView below serves the same purpose.
   */
  private View rlBackView;

  private View ivSetView;

  @UiThread
  public InquiryActivity_ViewBinding(InquiryActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debounced listener ignores rapid repeat clicks. Both listeners share the activity's
    // single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvInquiry = Utils.findRequiredViewAsType(source, R.id.rlv_inquiry, "field 'rlvInquiry'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlBack = null;
    target.ivSet = null;
    target.rlvInquiry = null;
    target.llytNoData = null;

    // The listeners capture target, so they are removed to stop the views from holding the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
