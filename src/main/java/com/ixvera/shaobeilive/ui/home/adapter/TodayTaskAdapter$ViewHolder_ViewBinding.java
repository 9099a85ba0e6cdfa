/*
 * Looks up the today-task row's title, score and action text views in the item view by ID and
 * stores them in the holder. unbind nulls them and the target; calling it twice throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TodayTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayTaskAdapter.ViewHolder target;

  public TodayTaskAdapter$ViewHolder_ViewBinding(TodayTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if any of the three IDs is missing or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntegral = null;
    target.tvSure = null;
  }
}
