/*
 * Wires the title, score, score label and score input views of a numeric scoring item into
 * ExpertEvaluationDetailInputAdapter.ExpertDaFenViewHolder. Each required lookup throws if the
 * item layout lacks the id or holds a different view type. unbind nulls the four fields so the
 * holder drops its views, and a second unbind throws because target is already cleared.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExpertEvaluationDetailInputAdapter$ExpertDaFenViewHolder_ViewBinding implements Unbinder {
  private ExpertEvaluationDetailInputAdapter.ExpertDaFenViewHolder target;

  public ExpertEvaluationDetailInputAdapter$ExpertDaFenViewHolder_ViewBinding(
      ExpertEvaluationDetailInputAdapter.ExpertDaFenViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.edtInputScore = Utils.findRequiredViewAsType(source, R.id.edt_input_score, "field 'edtInputScore'", EditText.class);
  }

  @Override
  public void unbind() {
    ExpertEvaluationDetailInputAdapter.ExpertDaFenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvScore = null;
    target.tvDefen = null;
    target.edtInputScore = null;
  }
}
