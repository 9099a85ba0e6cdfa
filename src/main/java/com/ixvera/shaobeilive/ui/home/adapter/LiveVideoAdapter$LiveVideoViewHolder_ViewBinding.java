/*
 * Wires the four views of a live-video row into the holder's fields by id, and clears them in
 * unbind. Each lookup is required, so a missing or mistyped view fails when the holder is built,
 * and the message quotes the field name. unbind nulls the stored target first, so it works only
 * once per binding.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LiveVideoAdapter$LiveVideoViewHolder_ViewBinding implements Unbinder {
  private LiveVideoAdapter.LiveVideoViewHolder target;

  @UiThread
  public LiveVideoAdapter$LiveVideoViewHolder_ViewBinding(LiveVideoAdapter.LiveVideoViewHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoAdapter.LiveVideoViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPerson = null;
  }
}
