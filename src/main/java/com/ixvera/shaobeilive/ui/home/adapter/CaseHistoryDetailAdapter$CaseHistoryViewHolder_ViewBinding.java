/*
 * Connects a CaseHistoryDetailAdapter.CaseHistoryViewHolder to its row for ButterKnife: the
 * constructor fills tvName and edtName from the row view, and unbind() drops the holder and nulls
 * both fields. ButterKnife.bind finds this class by the holder's binary class name plus
 * _ViewBinding, so that name must not change.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryDetailAdapter$CaseHistoryViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryDetailAdapter.CaseHistoryViewHolder target;

  @UiThread
  public CaseHistoryDetailAdapter$CaseHistoryViewHolder_ViewBinding(
      CaseHistoryDetailAdapter.CaseHistoryViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryDetailAdapter.CaseHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtName = null;
  }
}
