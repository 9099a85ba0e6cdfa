/*
 * Finds the required iv_img view in the inflated layout and assigns it to the fragment's ivImg
 * field, failing if it is absent or of another type. unbind clears that field and the fragment
 * reference, so a second call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.home.exchange.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class CheckBigImageFragment_ViewBinding implements Unbinder {
  private CheckBigImageFragment target;

  public CheckBigImageFragment_ViewBinding(CheckBigImageFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    CheckBigImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
