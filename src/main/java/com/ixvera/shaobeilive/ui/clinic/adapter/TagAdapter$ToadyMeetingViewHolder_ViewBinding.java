/*
 * ButterKnife binding for TagAdapter's holder: the constructor finds the tv_tag TextView in the
 * item view and stores it on the holder, and unbind clears both that field and the kept target.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TagAdapter$ToadyMeetingViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ToadyMeetingViewHolder target;

  public TagAdapter$ToadyMeetingViewHolder_ViewBinding(TagAdapter.ToadyMeetingViewHolder target,
      View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    TagAdapter.ToadyMeetingViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
