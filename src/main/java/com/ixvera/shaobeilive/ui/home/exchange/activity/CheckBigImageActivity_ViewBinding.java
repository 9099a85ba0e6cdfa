/*
 * Finds the activity's vp_layout under a source view and stores it in the activity's vpLayout
 * field. The one-argument constructor uses the window's decor view as that source, and unbind
 * clears the field.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CheckBigImageActivity_ViewBinding implements Unbinder {
  private CheckBigImageActivity target;

  public CheckBigImageActivity_ViewBinding(CheckBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBigImageActivity_ViewBinding(CheckBigImageActivity target, View source) {
    this.target = target;

    // Throws when vp_layout is missing or is not a ViewPager. The quoted field name appears in
    // that error.
    target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'vpLayout'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckBigImageActivity target = this.target;
    // A second unbind call throws here instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLayout = null;
  }
}
