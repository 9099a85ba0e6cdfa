/*
 * Connects IntegralRechargeActivity to its layout. The constructor looks up each bound id in the
 * source view, casts it into the matching activity field, and wires the six clickable views to
 * onViewClicked. It keeps those six views so that unbind can detach their listeners and clear all
 * nine fields; after that, the binding cannot be used again.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class IntegralRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private IntegralRechargeActivity target;

  /**
   * Kept only so unbind can remove each view's click listener.
   */
  private View rlltZfbView;
  private View rlltWeixinView;
  private View rlltBalanceView;
  private View tvPayView;
  private View ivSelectView;
  private View tvAgreementView;

  @UiThread
  public IntegralRechargeActivity_ViewBinding(IntegralRechargeActivity target) {
    // The one-argument form searches the whole window from the decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRechargeActivity_ViewBinding(final IntegralRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up here rather than as a later null.
    target.tvAccountBalanceSum = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_sum, "field 'tvAccountBalanceSum'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Clickable views are looked up and then cast in separate steps, because the same View also
    // receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.rllt_zfb, "field 'rlltZfb' and method 'onViewClicked'");
    target.rlltZfb = Utils.castView(view, R.id.rllt_zfb, "field 'rlltZfb'", RelativeLayout.class);
    rlltZfbView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on tv_pay does not place two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_weixin, "field 'rlltWeixin' and method 'onViewClicked'");
    target.rlltWeixin = Utils.castView(view, R.id.rllt_weixin, "field 'rlltWeixin'", RelativeLayout.class);
    rlltWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_balance, "field 'rlltBalance' and method 'onViewClicked'");
    target.rlltBalance = Utils.castView(view, R.id.rllt_balance, "field 'rlltBalance'", RelativeLayout.class);
    rlltBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRechargeActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.tvAccountBalanceSum = null;
    target.rlvLayout = null;
    target.tvBalance = null;
    target.rlltZfb = null;
    target.rlltWeixin = null;
    target.rlltBalance = null;
    target.tvPay = null;
    target.ivSelect = null;
    target.tvAgreement = null;

    // Removing the listeners drops the reference each listener holds to the activity.
    rlltZfbView.setOnClickListener(null);
    rlltZfbView = null;
    rlltWeixinView.setOnClickListener(null);
    rlltWeixinView = null;
    rlltBalanceView.setOnClickListener(null);
    rlltBalanceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
