/*
 * Wires the four views of an evaluation list row into the matching fields of
 * ExpertEvaluationAdapter.TodaySubscribeViewHolder, and clears them again. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus _ViewBinding, so this
 * class name has to stay in step with the nested class.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExpertEvaluationAdapter$TodaySubscribeViewHolder_ViewBinding implements Unbinder {
  private ExpertEvaluationAdapter.TodaySubscribeViewHolder target;

  public ExpertEvaluationAdapter$TodaySubscribeViewHolder_ViewBinding(
      ExpertEvaluationAdapter.TodaySubscribeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // view of another type there.
    target.tvEvaluationCode = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_code, "field 'tvEvaluationCode'", TextView.class);
    target.tvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'tvEvaluationContent'", TextView.class);
    target.tvEvaluationStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_status, "field 'tvEvaluationStatus'", TextView.class);
    target.rlytEvaluationStatus = Utils.findRequiredViewAsType(source, R.id.rlyt_evaluation_status, "field 'rlytEvaluationStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpertEvaluationAdapter.TodaySubscribeViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluationCode = null;
    target.tvEvaluationContent = null;
    target.tvEvaluationStatus = null;
    target.rlytEvaluationStatus = null;
  }
}
