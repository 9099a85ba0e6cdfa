/*
 * Binds UpdataRecordActivity's layout views and routes clicks on the hospital row, the record row
 * and the next button to its onViewClicked. The clickable views are also kept here, so unbind can
 * remove their listeners as well as clear the activity's fields.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class UpdataRecordActivity_ViewBinding implements Unbinder {
  private UpdataRecordActivity target;

  private View rlytHospitalView;

  private View rlytRecordView;

  private View tvNextView;

  public UpdataRecordActivity_ViewBinding(UpdataRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataRecordActivity_ViewBinding(final UpdataRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // findRequiredView followed by castView lets the same view be stored in the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rlyt_hospital, "field 'rlytHospital' and method 'onViewClicked'");
    target.rlytHospital = Utils.castView(view, R.id.rlyt_hospital, "field 'rlytHospital'", RelativeLayout.class);
    rlytHospitalView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before it calls
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_record, "field 'rlytRecord' and method 'onViewClicked'");
    target.rlytRecord = Utils.castView(view, R.id.rlyt_record, "field 'rlytRecord'", RelativeLayout.class);
    rlytRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataRecordActivity target = this.target;
    // Throws on a repeated unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospital = null;
    target.rlytHospital = null;
    target.tvRecord = null;
    target.rlytRecord = null;
    target.tvNext = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    rlytHospitalView.setOnClickListener(null);
    rlytHospitalView = null;
    rlytRecordView.setOnClickListener(null);
    rlytRecordView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
