/*
 * Fills a GatherViewHolder's single title view from its item view and nulls it on unbind, which
 * may run only once.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * ButterKnife.bind finds this class through the holder's binary name plus _ViewBinding, so the $
 * must stay in the name.
 */
public class GatherAdapter$GatherViewHolder_ViewBinding implements Unbinder {
  private GatherAdapter.GatherViewHolder target;

  public GatherAdapter$GatherViewHolder_ViewBinding(final GatherAdapter.GatherViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GatherAdapter.GatherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
