/*
 * Binds the title and the multi-line input of a CaseHistoryAdapter.TextHistoryViewHolder to their
 * ids in the textarea row, and clears both on unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryAdapter$TextHistoryViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.TextHistoryViewHolder target;

  public CaseHistoryAdapter$TextHistoryViewHolder_ViewBinding(
      CaseHistoryAdapter.TextHistoryViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // edt_content must be an EditText in the row layout, or the lookup fails when the holder is
    // built.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.TextHistoryViewHolder target = this.target;
    // target is read and then nulled, so the first unbind succeeds and every later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
  }
}
