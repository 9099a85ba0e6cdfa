/*
 * Binds InteractionViewHolder's avatar CircleImageView and four TextViews to views in the row by
 * id, and releases them on unbind. Creating the binding fills the fields, and unbind nulls them
 * and may run only once.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class InteractionAdapter$InteractionViewHolder_ViewBinding implements Unbinder {
  private InteractionAdapter.InteractionViewHolder target;

  public InteractionAdapter$InteractionViewHolder_ViewBinding(
      InteractionAdapter.InteractionViewHolder target, View source) {
    this.target = target;

    // The avatar view in item_interaction_message must be a CircleImageView, or
    // findRequiredViewAsType throws with this field named in the message.
    target.ivInteraction = Utils.findRequiredViewAsType(source, R.id.iv_interaction, "field 'ivInteraction'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InteractionAdapter.InteractionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any repeated unbind fails at the guard above.
    this.target = null;

    target.ivInteraction = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPraise = null;
    target.tvContent = null;
  }
}
