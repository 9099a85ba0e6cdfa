/*
 * Connects BuyPopup to its inflated layout. The constructor resolves fifteen views by id from the
 * root view and stores them in the popup's package-private fields, and unbind sets every one of
 * those fields back to null. ButterKnife.bind(this, view) in BuyPopup.initPopWindow reaches this
 * constructor by the popup's class name, so each new bind overwrites the fields set by the
 * previous one.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class BuyPopup_ViewBinding implements Unbinder {
  private BuyPopup target;

  public BuyPopup_ViewBinding(BuyPopup target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the source view lacks the
    // id or the view is not of the requested class. The layout ids and these fields must therefore
    // change together.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvBuyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_buy_integral, "field 'tvBuyIntegral'", TextView.class);
    target.tvIndate = Utils.findRequiredViewAsType(source, R.id.tv_indate, "field 'tvIndate'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlltBanlance = Utils.findRequiredViewAsType(source, R.id.rllt_banlance, "field 'rlltBanlance'", RelativeLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.rlltIntegral = Utils.findRequiredViewAsType(source, R.id.rllt_integral, "field 'rlltIntegral'", RelativeLayout.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.rlltWeixin = Utils.findRequiredViewAsType(source, R.id.rllt_weixin, "field 'rlltWeixin'", RelativeLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.rlltZfb = Utils.findRequiredViewAsType(source, R.id.rllt_zfb, "field 'rlltZfb'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyPopup target = this.target;
    // Unbinding twice throws instead of passing silently. After the first call the popup's view
    // fields are null, so any later use of them in BuyPopup's handlers or network callback would
    // hit null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvBuyIntegral = null;
    target.tvIndate = null;
    target.tvBalance = null;
    target.ivSelect = null;
    target.rlltBanlance = null;
    target.tvIntegral = null;
    target.ivIntegral = null;
    target.rlltIntegral = null;
    target.ivWx = null;
    target.rlltWeixin = null;
    target.ivZfb = null;
    target.rlltZfb = null;
    target.tvSubmit = null;
    target.tvTitle = null;
  }
}
