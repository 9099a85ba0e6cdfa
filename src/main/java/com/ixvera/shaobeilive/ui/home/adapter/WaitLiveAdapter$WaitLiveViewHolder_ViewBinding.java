/*
 * Connects the four views of a wait-live list row to its view holder, and later disconnects them.
 * The constructor finds each id under the given source view and stores the typed view in the
 * matching holder field. unbind sets those fields back to null, so the holder no longer keeps the
 * row's views.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class WaitLiveAdapter$WaitLiveViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, so a second unbind call fails.
   */
  private WaitLiveAdapter.WaitLiveViewHolder target;

  public WaitLiveAdapter$WaitLiveViewHolder_ViewBinding(WaitLiveAdapter.WaitLiveViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitLiveAdapter.WaitLiveViewHolder target = this.target;
    // A second call to unbind ends here with an exception instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvPerson = null;
  }
}
