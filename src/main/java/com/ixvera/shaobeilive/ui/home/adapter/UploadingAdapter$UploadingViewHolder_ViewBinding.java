/*
 * Looks up the uploading row's name, score, hospital line, time and edit views in the item view by
 * ID and stores them in the holder's five fields. unbind nulls all five and the target, so it may
 * run once only; a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class UploadingAdapter$UploadingViewHolder_ViewBinding implements Unbinder {
  private UploadingAdapter.UploadingViewHolder target;

  public UploadingAdapter$UploadingViewHolder_ViewBinding(
      UploadingAdapter.UploadingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws as soon as one of the five IDs is missing or has another type,
    // so the layout must define all five.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadingAdapter.UploadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRecord = null;
    target.tvHospital = null;
    target.tvTime = null;
    target.tvCompile = null;
  }
}
