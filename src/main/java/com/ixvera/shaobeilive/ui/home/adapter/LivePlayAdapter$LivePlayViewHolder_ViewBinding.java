/*
 * Wires the four views of a live-play list row into the holder's fields, and clears them again in
 * unbind. The constructor looks up each view by id in the inflated row. A missing id or a view of
 * the wrong type fails there, and the message names the field. unbind drops the holder reference
 * first, so it can run only once per binding.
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

public class LivePlayAdapter$LivePlayViewHolder_ViewBinding implements Unbinder {
  private LivePlayAdapter.LivePlayViewHolder target;

  @UiThread
  public LivePlayAdapter$LivePlayViewHolder_ViewBinding(LivePlayAdapter.LivePlayViewHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayAdapter.LivePlayViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing nothing without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvNumber = null;
  }
}
