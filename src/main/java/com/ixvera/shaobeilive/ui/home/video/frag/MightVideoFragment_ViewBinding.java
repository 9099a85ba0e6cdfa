/*
 * Looks up the fragment's two views by id when it is constructed and assigns them to its fields.
 * unbind clears those fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.home.video.frag;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class MightVideoFragment_ViewBinding implements Unbinder {
  private MightVideoFragment target;

  public MightVideoFragment_ViewBinding(MightVideoFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MightVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call is caught by the check above.
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;
  }
}
