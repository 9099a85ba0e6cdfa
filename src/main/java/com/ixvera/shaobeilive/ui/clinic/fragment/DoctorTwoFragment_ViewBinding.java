/*
 * Binds DoctorTwoFragment's avatar, name, rank, hospital, code image and share views from a root
 * view, and routes share taps to its onViewClicked. Each lookup is required, so a layout missing
 * any of these ids fails here in the constructor. unbind reverses the binding and may run only
 * once.
 */
package com.ixvera.shaobeilive.ui.clinic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class DoctorTwoFragment_ViewBinding implements Unbinder {
  private DoctorTwoFragment target;

  /**
   * Kept so unbind can still detach the listener after the fragment's own tvShare field has been
   * nulled.
   */
  private View shareClickView;

  public DoctorTwoFragment_ViewBinding(DoctorTwoFragment target, View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.ivTwoCode = Utils.findRequiredViewAsType(source, R.id.iv_two_code, "field 'ivTwoCode'", ImageView.class);
    View view;
    // One lookup feeds both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap triggers one share
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorTwoFragment target = this.target;
    // A second call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvNickName = null;
    target.tvRank = null;
    target.tvHospital = null;
    target.ivTwoCode = null;
    target.tvShare = null;

    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
