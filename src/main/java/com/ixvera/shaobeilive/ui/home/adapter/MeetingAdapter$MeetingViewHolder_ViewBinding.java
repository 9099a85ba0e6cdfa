/*
 * Binds the two text views and the nested list of a schedule row into the holder's fields by id,
 * and clears them in unbind. The holder's constructor uses rlvTime right after binding, so this
 * lookup has to succeed first. unbind nulls the target before it clears the fields, and a second
 * call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class MeetingAdapter$MeetingViewHolder_ViewBinding implements Unbinder {
  private MeetingAdapter.MeetingViewHolder target;

  @UiThread
  public MeetingAdapter$MeetingViewHolder_ViewBinding(MeetingAdapter.MeetingViewHolder target,
      View source) {
    this.target = target;

    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rlvTime = Utils.findRequiredViewAsType(source, R.id.rlv_time, "field 'rlvTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAdapter.MeetingViewHolder target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvDay = null;
    target.rlvTime = null;
  }
}
