/*
 * Binds the title label, add control, title row, text input and delete row of a
 * SelectMoreTextAreaViewHolder from the row's root view. unbind nulls the same five fields and
 * throws if it is called after the bindings were already cleared.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedAdapter$SelectMoreTextAreaViewHolder_ViewBinding implements Unbinder {
  private SelectedAdapter.SelectMoreTextAreaViewHolder target;

  public SelectedAdapter$SelectMoreTextAreaViewHolder_ViewBinding(
      SelectedAdapter.SelectMoreTextAreaViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message,
    // so the layout must contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddInputArea = Utils.findRequiredViewAsType(source, R.id.tv_add_input_area, "field 'tvAddInputArea'", TextView.class);
    target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rlytDelete = Utils.findRequiredViewAsType(source, R.id.rlyt_delete, "field 'rlytDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectedAdapter.SelectMoreTextAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddInputArea = null;
    target.rlytTitle = null;
    target.edtContent = null;
    target.rlytDelete = null;
  }
}
