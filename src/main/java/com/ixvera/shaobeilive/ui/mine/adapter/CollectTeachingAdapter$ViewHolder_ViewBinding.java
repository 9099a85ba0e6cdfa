/*
 * Connects the ImageView and four TextViews of a CollectTeachingAdapter row holder to their ids in
 * the row layout, and nulls them on unbind. The constructor resolves every field in one pass.
 * Unbind clears the stored holder first, so calling it twice throws.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CollectTeachingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectTeachingAdapter.ViewHolder target;

  public CollectTeachingAdapter$ViewHolder_ViewBinding(CollectTeachingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field when the id is
    // absent or holds a view of another type.
    target.ivHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectTeachingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHealth = null;
    target.tvTitle = null;
    target.tvOriginal = null;
    target.tvTime = null;
    target.tvPerson = null;
  }
}
