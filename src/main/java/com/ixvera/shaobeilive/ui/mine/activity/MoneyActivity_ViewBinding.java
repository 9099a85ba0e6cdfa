/*
 * Fills MoneyActivity's @BindView fields from the inflated layout and routes three clicks to
 * onViewClicked; unbind undoes both. Every lookup is required and fails when its id is missing, so
 * the layout must contain all of them. unbind may run once; a second call throws.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MoneyActivity's views and click handlers.
 */
public class MoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what marks the binding as cleared.
   */
  private MoneyActivity target;

  /**
   * Kept so unbind can drop the listeners; the two account views have no field on the activity at
   * all.
   */
  private View tvWithdrawView;
  private View tvAlipayAccountView;
  private View tvWxAccountView;

  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type, naming the field in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // tv_withdraw is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so one quick double tap
    // does not open two withdrawal popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvMoney = Utils.findRequiredViewAsType(source, R.id.rlv_money, "field 'rlvMoney'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    // The account views are found only for their clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_alipay_account, "method 'onViewClicked'");
    tvAlipayAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_account, "method 'onViewClicked'");
    tvWxAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.edtMoney = null;
    target.rgType = null;
    target.tvWithdraw = null;
    target.rlvMoney = null;
    target.refreshLayout = null;
    target.llytNoData = null;

    // Removing listeners stops the views from holding the activity through the anonymous classes.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvAlipayAccountView.setOnClickListener(null);
    tvAlipayAccountView = null;
    tvWxAccountView.setOnClickListener(null);
    tvWxAccountView = null;
  }
}
