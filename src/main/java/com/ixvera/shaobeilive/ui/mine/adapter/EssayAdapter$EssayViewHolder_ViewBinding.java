/*
 * Fills the four text views of an EssayViewHolder from its item view and nulls them on unbind.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * ButterKnife.bind in EssayViewHolder's constructor finds this class by the holder's binary name
 * plus _ViewBinding, so the name must keep that form.
 */
public class EssayAdapter$EssayViewHolder_ViewBinding implements Unbinder {
  private EssayAdapter.EssayViewHolder target;

  public EssayAdapter$EssayViewHolder_ViewBinding(final EssayAdapter.EssayViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    EssayAdapter.EssayViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.tvPerson = null;
  }
}
