/*
 * Connects AffirmPayActivity's view fields and click handler to its layout. The constructor looks
 * up each required view in the source, assigns it to the activity's field, and attaches a
 * debouncing listener that forwards clicks on five views to onViewClicked. unbind later reverses
 * both steps and may run only once.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class AffirmPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private AffirmPayActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131297186;

  private View view2131297185;

  private View view2131297150;

  private View view2131297878;

  private View view2131297169;

  /**
   * Uses the activity's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  public AffirmPayActivity_ViewBinding(AffirmPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AffirmPayActivity_ViewBinding(final AffirmPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.tvCallMoney = Utils.findRequiredViewAsType(source, R.id.tv_call_money, "field 'tvCallMoney'", TextView.class);
    target.tvTotalCallMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_call_money, "field 'tvTotalCallMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvTotalServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_service_money, "field 'tvTotalServiceMoney'", TextView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllt_zfb, "field 'rlltZfb' and method 'onViewClicked'");
    target.rlltZfb = Utils.castView(view, R.id.rllt_zfb, "field 'rlltZfb'", RelativeLayout.class);
    view2131297186 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posts after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_weixin, "field 'rlltWeixin' and method 'onViewClicked'");
    target.rlltWeixin = Utils.castView(view, R.id.rllt_weixin, "field 'rlltWeixin'", RelativeLayout.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllt_balance, "field 'rlltBalance' and method 'onViewClicked'");
    target.rlltBalance = Utils.castView(view, R.id.rllt_balance, "field 'rlltBalance'", RelativeLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    // This row is bound only for its click; the activity has no field for it, so its view is held
    // only here.
    view = Utils.findRequiredView(source, R.id.rllt_integral, "method 'onViewClicked'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmPayActivity target = this.target;
    // Because target is set to null right after this check, a second call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallMoney = null;
    target.tvTotalCallMoney = null;
    target.tvServiceMoney = null;
    target.tvTotalServiceMoney = null;
    target.tvIntegralMoney = null;
    target.rlltZfb = null;
    target.rlltWeixin = null;
    target.tvBalance = null;
    target.rlltBalance = null;
    target.tvTotalIntegral = null;
    target.tvPay = null;
    target.llytRoot = null;

    // Detaching the listeners stops clicks from reaching the released target, and nulling the
    // stored views drops this binder's hold on them.
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
