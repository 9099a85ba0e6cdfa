/*
 * Wires the title text, the nested list and the description text of a scoring-section row into
 * ExpertEvaluationDetailAdapter.RecordDetailViewHolder. The constructor requires all three ids in
 * the inflated row and throws if one is missing or holds another view type; unbind nulls the
 * fields, and a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExpertEvaluationDetailAdapter$RecordDetailViewHolder_ViewBinding implements Unbinder {
  private ExpertEvaluationDetailAdapter.RecordDetailViewHolder target;

  public ExpertEvaluationDetailAdapter$RecordDetailViewHolder_ViewBinding(
      ExpertEvaluationDetailAdapter.RecordDetailViewHolder target, View source) {
    this.target = target;

    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.rlvCase = Utils.findRequiredViewAsType(source, R.id.rlv_case, "field 'rlvCase'", RecyclerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertEvaluationDetailAdapter.RecordDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLecturer = null;
    target.rlvCase = null;
    target.tvDescribe = null;
  }
}
