/*
 * Binds a StudyViewHolder row. ButterKnife.bind in the holder's constructor finds this class by
 * name, and its constructor stores the title, content and time TextViews found in the row. unbind
 * clears them and the target.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class StudyAdapter$StudyViewHolder_ViewBinding implements Unbinder {
  private StudyAdapter.StudyViewHolder target;

  public StudyAdapter$StudyViewHolder_ViewBinding(StudyAdapter.StudyViewHolder target,
      View view) {
    this.target = target;

    // Each lookup throws if its id is missing from item_study or is not a TextView, so all three
    // views must be present.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyAdapter.StudyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
