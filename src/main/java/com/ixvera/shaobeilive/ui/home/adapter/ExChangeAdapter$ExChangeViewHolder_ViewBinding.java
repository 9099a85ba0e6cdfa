/*
 * Connects the seven view fields of an ExChangeAdapter.ExChangeViewHolder to the children of an
 * item_exchange row, and nulls them on unbind. It is reached through ButterKnife.bind in the
 * holder's constructor, which locates this class by the holder's binary name.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class ExChangeAdapter$ExChangeViewHolder_ViewBinding implements Unbinder {
  private ExChangeAdapter.ExChangeViewHolder target;

  public ExChangeAdapter$ExChangeViewHolder_ViewBinding(ExChangeAdapter.ExChangeViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout. A plain ImageView with this id makes the
    // lookup throw IllegalStateException.
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
  }

  @Override
  public void unbind() {
    ExChangeAdapter.ExChangeViewHolder target = this.target;
    // A repeated unbind throws. The holder reference is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctor = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.tvWatch = null;
  }
}
