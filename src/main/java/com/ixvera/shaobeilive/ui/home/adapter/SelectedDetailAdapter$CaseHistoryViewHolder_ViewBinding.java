/*
 * Binds the two TextViews of a CaseHistoryViewHolder row. ButterKnife.bind, called in the holder's
 * constructor, finds this class by its name and runs the constructor, which stores each view found
 * in the row into the holder. unbind drops those references again.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedDetailAdapter$CaseHistoryViewHolder_ViewBinding implements Unbinder {
  private SelectedDetailAdapter.CaseHistoryViewHolder target;

  public SelectedDetailAdapter$CaseHistoryViewHolder_ViewBinding(
      SelectedDetailAdapter.CaseHistoryViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no such id or the view is of another class, so
    // the layout must hold tv_name and edt_name as TextViews.
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(view, R.id.edt_name, "field 'edtName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedDetailAdapter.CaseHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtName = null;
  }
}
