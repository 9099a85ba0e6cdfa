/*
 * Wires the name text, the single-line input and its surrounding layout of a text item into
 * ExpertEvaluationDetailInputAdapter.ExpertSingleViewHolder. A missing id or a mismatched view
 * type makes construction throw; unbind nulls all three fields, and calling it a second time
 * throws because target has already been set to null.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExpertEvaluationDetailInputAdapter$ExpertSingleViewHolder_ViewBinding implements Unbinder {
  private ExpertEvaluationDetailInputAdapter.ExpertSingleViewHolder target;

  public ExpertEvaluationDetailInputAdapter$ExpertSingleViewHolder_ViewBinding(
      ExpertEvaluationDetailInputAdapter.ExpertSingleViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.rlvName = Utils.findRequiredViewAsType(source, R.id.rlv_name, "field 'rlvName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpertEvaluationDetailInputAdapter.ExpertSingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtName = null;
    target.rlvName = null;
  }
}
