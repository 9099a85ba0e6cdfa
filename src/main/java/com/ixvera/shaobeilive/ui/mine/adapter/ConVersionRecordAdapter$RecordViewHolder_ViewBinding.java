/*
 * Fills the four views of a RecordViewHolder from its item view and nulls them on unbind; the
 * holder's constructor reaches it through ButterKnife.bind(this, itemView).
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * ButterKnife finds this class by the holder's binary name plus _ViewBinding, which is where the $
 * comes from; renaming it breaks that lookup.
 */
public class ConVersionRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private ConVersionRecordAdapter.RecordViewHolder target;

  public ConVersionRecordAdapter$RecordViewHolder_ViewBinding(final ConVersionRecordAdapter.RecordViewHolder target, View source) {
    this.target = target;

    target.ivInteraction = Utils.findRequiredViewAsType(source, R.id.iv_interaction, "field 'ivInteraction'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    ConVersionRecordAdapter.RecordViewHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInteraction = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvIntegral = null;
  }
}
