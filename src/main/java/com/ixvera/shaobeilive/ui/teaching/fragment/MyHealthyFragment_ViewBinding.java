/*
 * Connects MyHealthyFragment's nine view fields to the views in its layout and sends clicks on the
 * two sort headers to onViewClicked. Each lookup is required, so a missing id or a view of another
 * type fails during binding. The two header views are also kept in private fields, so unbind can
 * remove their click listeners after it clears the fragment's fields.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHealthyFragment_ViewBinding implements Unbinder {
  private MyHealthyFragment target;

  /**
   * Kept only so unbind can detach the click listener from this header.
   */
  private View llytPageViewClickView;

  private View llytTimeClickView;

  public MyHealthyFragment_ViewBinding(final MyHealthyFragment target, View source) {
    this.target = target;

    View view;
    target.ivPageView = Utils.findRequiredViewAsType(source, R.id.iv_page_view, "field 'ivPageView'", ImageView.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast for the field and also given
    // a listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.llyt_page_view, "field 'llytPageView' and method 'onViewClicked'");
    target.llytPageView = Utils.castView(view, R.id.llyt_page_view, "field 'llytPageView'", LinearLayout.class);
    llytPageViewClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not flip
    // the sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_time, "field 'llytTime' and method 'onViewClicked'");
    target.llytTime = Utils.castView(view, R.id.llyt_time, "field 'llytTime'", LinearLayout.class);
    llytTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvHealth = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvHealth'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHealthyFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPageView = null;
    target.tvPageView = null;
    target.llytPageView = null;
    target.ivTime = null;
    target.tvTime = null;
    target.llytTime = null;
    target.rlvHealth = null;
    target.refreshLayout = null;
    target.llytNoData = null;

    // Removing the listeners stops the header views from calling into the fragment through this
    // binding once it is unbound.
    llytPageViewClickView.setOnClickListener(null);
    llytPageViewClickView = null;
    llytTimeClickView.setOnClickListener(null);
    llytTimeClickView = null;
  }
}
