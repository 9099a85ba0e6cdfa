/*
 * Assigns five views to IntegralActivity's fields and binds four clickable views to one handler,
 * onViewClicked(View). None of the clickable views has a field on the activity. Each click passes
 * the tapped view through, so the single handler receives which of the four was tapped. The
 * binding keeps its own reference to each clickable view only for unbind(). unbind() clears the
 * fields, then removes all four listeners, and throws on a second call because the target is
 * nulled first.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds IntegralActivity's views and click handlers.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View ivHeaderBackView;
  private View llytRechargeView;
  private View tvHeaderRightView;
  private View tvExchangeRecordView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Binding against the decor view requires setContentView to have run; any of the nine ids
    // missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.rlvIntegral = Utils.findRequiredViewAsType(source, R.id.rlv_integral, "field 'rlvIntegral'", RecyclerView.class);
    // barView is requested as a plain View, so any view type with that id satisfies the binding.
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", View.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    // Because there is no field, the description names only the method; the view is kept here for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'onViewClicked'");
    ivHeaderBackView = view;
    // The debouncing listener ignores a rapid second tap, and the same kind of listener is
    // repeated for each of the four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_recharge, "method 'onViewClicked'");
    llytRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onViewClicked'");
    tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "method 'onViewClicked'");
    tvExchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // Nulling the target before clearing anything makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvIntegral = null;
    target.barView = null;
    target.refreshLayout = null;
    target.tvIntegral = null;
    target.llytNoData = null;

    // Each of the four anonymous listeners captures the target, so every one is detached before
    // its view reference is dropped.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    llytRechargeView.setOnClickListener(null);
    llytRechargeView = null;
    tvHeaderRightView.setOnClickListener(null);
    tvHeaderRightView = null;
    tvExchangeRecordView.setOnClickListener(null);
    tvExchangeRecordView = null;
  }
}
