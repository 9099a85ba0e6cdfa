/*
 * Looks up the seven views of a CaseHistoryViewHolder row in the given root view and assigns them
 * to the holder's fields, and unbind later sets those fields back to null. Binding happens once,
 * in the constructor. unbind may run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedAdapter$CaseHistoryViewHolder_ViewBinding implements Unbinder {
  private SelectedAdapter.CaseHistoryViewHolder target;

  public SelectedAdapter$CaseHistoryViewHolder_ViewBinding(SelectedAdapter.CaseHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when the id is absent from the layout or the
    // view has another class, so every row layout bound here needs all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvNamet = Utils.findRequiredViewAsType(source, R.id.tv_namet, "field 'tvNamet'", TextView.class);
    target.edtNamet = Utils.findRequiredViewAsType(source, R.id.edt_namet, "field 'edtNamet'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rlvUnit = Utils.findRequiredViewAsType(source, R.id.rlv_unit, "field 'rlvUnit'", RelativeLayout.class);
    target.rlvName = Utils.findRequiredViewAsType(source, R.id.rlv_name, "field 'rlvName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectedAdapter.CaseHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtName = null;
    target.tvNamet = null;
    target.edtNamet = null;
    target.tvUnit = null;
    target.rlvUnit = null;
    target.rlvName = null;
  }
}
