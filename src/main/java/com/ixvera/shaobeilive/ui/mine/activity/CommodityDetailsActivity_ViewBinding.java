/*
 * Finds six views under the given root and assigns them to the activity's fields. Clicks on the
 * tv_address and tv_exchange views both go to the activity's onViewClicked(View), which receives
 * the tapped view. The binding keeps its own references to those two views only so that unbind()
 * can detach their listeners. unbind() works once per binding: it clears the target before
 * anything else, so a second call throws.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds CommodityDetailsActivity's views and click handlers.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  private View tvAddressView;
  private View tvExchangeView;

  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Binds against the window's decor view, so the layout must already be set; a missing id makes
    // the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click. The description names both uses, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_exchange has no field on the activity, so this binding holds the only reference used to
    // unbind it.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvContent = null;
    target.tvAddress = null;

    // Each anonymous listener captures the target, so it is detached as well as dropped.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
