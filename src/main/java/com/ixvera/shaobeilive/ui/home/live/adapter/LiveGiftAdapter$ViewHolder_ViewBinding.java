/*
 * Looks up the four views of a gift cell in the inflated row, by resource id, and stores them in
 * the holder's fields: the image, name, price text and background container. unbind sets those
 * fields to null.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LiveGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveGiftAdapter.ViewHolder target;

  public LiveGiftAdapter$ViewHolder_ViewBinding(LiveGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftIntegral = Utils.findRequiredViewAsType(source, R.id.tv_gift_integral, "field 'tvGiftIntegral'", TextView.class);
    target.rlltBg = Utils.findRequiredViewAsType(source, R.id.rllt_bg, "field 'rlltBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveGiftAdapter.ViewHolder target = this.target;
    // Since target is set to null before the fields are cleared, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftImg = null;
    target.tvGiftName = null;
    target.tvGiftIntegral = null;
    target.rlltBg = null;
  }
}
