/*
 * Binds the video row's holder, whose layout differs from the list rows: view_4, a "more" text,
 * the rllt_video area and a plain RecyclerView. The constructor fills these five fields by id, and
 * unbind() nulls them once, through the shared target reference.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class HomePageAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.VideoViewHolder target;

  public HomePageAdapter$VideoViewHolder_ViewBinding(HomePageAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // view4 is looked up untyped. The others are checked against their class, and any missing id
    // throws at construction.
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvVideoMore = Utils.findRequiredViewAsType(source, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    target.rlltVideo = Utils.findRequiredViewAsType(source, R.id.rllt_video, "field 'rlltVideo'", RelativeLayout.class);
    target.rlvVideo = Utils.findRequiredViewAsType(source, R.id.rlv_video, "field 'rlvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageAdapter.VideoViewHolder target = this.target;
    // A second unbind() finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.view4 = null;
    target.llytTitle = null;
    target.tvVideoMore = null;
    target.rlltVideo = null;
    target.rlvVideo = null;
  }
}
