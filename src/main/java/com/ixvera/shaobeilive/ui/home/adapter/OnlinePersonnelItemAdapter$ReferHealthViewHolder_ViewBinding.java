/*
 * Binds the five views of an online-personnel row into the holder's fields by id: a round avatar
 * and four text views. It clears them again in unbind. Each lookup is required, so a missing id or
 * a view of another type fails when the holder is created, and the message names the field. unbind
 * nulls the target first, so a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class OnlinePersonnelItemAdapter$ReferHealthViewHolder_ViewBinding implements Unbinder {
  private OnlinePersonnelItemAdapter.ReferHealthViewHolder target;

  @UiThread
  public OnlinePersonnelItemAdapter$ReferHealthViewHolder_ViewBinding(OnlinePersonnelItemAdapter.ReferHealthViewHolder target,
      View source) {
    this.target = target;

    target.ivPatient = Utils.findRequiredViewAsType(source, R.id.iv_patient, "field 'ivPatient'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePersonnelItemAdapter.ReferHealthViewHolder target = this.target;
    // Throws when the bindings were already cleared, because target is set to null on the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPatient = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
