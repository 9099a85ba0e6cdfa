/*
 * Binds the five views of a SelectMoreTextAreaViewHolder row. ButterKnife.bind, called from the
 * holder's constructor, finds this class by name. Its constructor then looks each view up by id in
 * the inflated row and writes it into the holder's fields. unbind later nulls the same five fields
 * and the target, so the holder's views can no longer be reached through this object.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedDetailAdapter$SelectMoreTextAreaViewHolder_ViewBinding implements Unbinder {
  private SelectedDetailAdapter.SelectMoreTextAreaViewHolder target;

  public SelectedDetailAdapter$SelectMoreTextAreaViewHolder_ViewBinding(
      SelectedDetailAdapter.SelectMoreTextAreaViewHolder target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddInputArea = Utils.findRequiredViewAsType(view, R.id.tv_add_input_area, "field 'tvAddInputArea'", TextView.class);
    target.rlytTitle = Utils.findRequiredViewAsType(view, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    // edt_content is required to be an EditText here. A missing id, or a view of another class at
    // any of the five ids, makes the lookup throw, so item_select_more_textarea must provide all
    // of them.
    target.edtContent = Utils.findRequiredViewAsType(view, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rlytDelete = Utils.findRequiredViewAsType(view, R.id.rlyt_delete, "field 'rlytDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectedDetailAdapter.SelectMoreTextAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvAddInputArea = null;
    target.rlytTitle = null;
    target.edtContent = null;
    target.rlytDelete = null;
  }
}
