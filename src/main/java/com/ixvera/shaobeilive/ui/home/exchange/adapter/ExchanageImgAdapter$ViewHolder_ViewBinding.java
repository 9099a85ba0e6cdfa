/*
 * Binds the image cell holder's single image field to the view by id, and clears it on unbind; a
 * second unbind throws, and a missing id fails at bind time.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class ExchanageImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchanageImgAdapter.ViewHolder target;

  public ExchanageImgAdapter$ViewHolder_ViewBinding(ExchanageImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    ExchanageImgAdapter.ViewHolder target = this.target;
    // A null holder means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
