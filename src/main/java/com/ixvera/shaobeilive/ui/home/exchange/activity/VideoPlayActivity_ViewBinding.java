/*
 * Sets the activity's videoView field from the view with id video_view, failing during binding if
 * that view is missing or not a SuperPlayerView. unbind nulls the field and throws on a second
 * call.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import com.tencent.liteav.demo.play.SuperPlayerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Looks in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
