/*
 * Binds a TimeViewHolder row. The constructor, reached from ButterKnife.bind by class name, stores
 * the tv_times and tv_content TextViews into the holder. unbind clears both and the target.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private TimeAdapter.TimeViewHolder target;

  public TimeAdapter$TimeViewHolder_ViewBinding(TimeAdapter.TimeViewHolder target, View view) {
    this.target = target;

    target.tvTimes = Utils.findRequiredViewAsType(view, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw at the null check above.
    this.target = null;

    target.tvTimes = null;
    target.tvContent = null;
  }
}
