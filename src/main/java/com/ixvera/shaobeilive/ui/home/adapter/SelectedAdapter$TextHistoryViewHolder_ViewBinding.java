/*
 * Binds the title label and text input of a TextHistoryViewHolder row from its root view; unbind
 * nulls both fields and throws if the bindings are already cleared.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedAdapter$TextHistoryViewHolder_ViewBinding implements Unbinder {
  private SelectedAdapter.TextHistoryViewHolder target;

  public SelectedAdapter$TextHistoryViewHolder_ViewBinding(SelectedAdapter.TextHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has the wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectedAdapter.TextHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
  }
}
