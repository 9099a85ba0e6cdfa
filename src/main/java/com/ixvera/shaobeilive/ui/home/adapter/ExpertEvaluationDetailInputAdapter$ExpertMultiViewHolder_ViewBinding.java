/*
 * Wires the title text and the multi-line input of a textarea item into
 * ExpertEvaluationDetailInputAdapter.ExpertMultiViewHolder. Both ids must be in the inflated
 * layout with the declared types, or construction throws; unbind nulls both fields and may be
 * called only once.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExpertEvaluationDetailInputAdapter$ExpertMultiViewHolder_ViewBinding implements Unbinder {
  private ExpertEvaluationDetailInputAdapter.ExpertMultiViewHolder target;

  public ExpertEvaluationDetailInputAdapter$ExpertMultiViewHolder_ViewBinding(
      ExpertEvaluationDetailInputAdapter.ExpertMultiViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ExpertEvaluationDetailInputAdapter.ExpertMultiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
  }
}
