/*
 * Fills the banner header holder's three views from its row and clears them on unbind. The
 * constructor and unbind() share one target reference, and unbind() may be called at most once.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.youth.banner.Banner;

public class HomePageAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.TopViewHolder target;

  public HomePageAdapter$TopViewHolder_ViewBinding(HomePageAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, such as a non-Banner
    // under R.id.banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llytTopLeft = Utils.findRequiredViewAsType(source, R.id.llyt_top_left, "field 'llytTopLeft'", LinearLayout.class);
    target.llytTask = Utils.findRequiredViewAsType(source, R.id.llyt_task, "field 'llytTask'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageAdapter.TopViewHolder target = this.target;
    // A repeated unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llytTopLeft = null;
    target.llytTask = null;
  }
}
