/*
 * Wires the views of BalanceRechargeActivity for ButterKnife. The constructor looks up each
 * required view in source by id, casts it and stores it in the activity's field. It also gives the
 * five clickable views a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked. Those views are kept in fields here as well, so that unbind can detach their
 * listeners; unbind clears everything and may run only once.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  private BalanceRechargeActivity target;

  private View tvSubmitView;
  private View ivSelectView;
  private View tvAgreementView;
  private View rlltZfbView;
  private View rlltWeixinView;

  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    // Uses the window's decor view as the root, so every bound id must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type. The quoted text names the field
    // in that error.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on submit starts one order request.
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
    view = Utils.findRequiredView(source, R.id.rllt_zfb, "field 'rlltZfb' and method 'onViewClicked'");
    target.rlltZfb = Utils.castView(view, R.id.rllt_zfb, "field 'rlltZfb'", RelativeLayout.class);
    rlltZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    // The first call sets target to null, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.ivSelect = null;
    target.tvAgreement = null;
    target.rlltZfb = null;
    target.rlltWeixin = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    rlltZfbView.setOnClickListener(null);
    rlltZfbView = null;
    rlltWeixinView.setOnClickListener(null);
    rlltWeixinView = null;
  }
}
