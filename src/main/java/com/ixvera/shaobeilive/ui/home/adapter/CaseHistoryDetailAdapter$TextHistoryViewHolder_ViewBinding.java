/*
 * Connects a CaseHistoryDetailAdapter.TextHistoryViewHolder to its row for ButterKnife, filling
 * tvTitle and edtContent when the holder is built and nulling them in unbind().
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryDetailAdapter$TextHistoryViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryDetailAdapter.TextHistoryViewHolder target;

  @UiThread
  public CaseHistoryDetailAdapter$TextHistoryViewHolder_ViewBinding(
      CaseHistoryDetailAdapter.TextHistoryViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // edtContent is looked up as a TextView, so the layout's edt_content may be an EditText or any
    // other TextView subclass.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryDetailAdapter.TextHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
  }
}
