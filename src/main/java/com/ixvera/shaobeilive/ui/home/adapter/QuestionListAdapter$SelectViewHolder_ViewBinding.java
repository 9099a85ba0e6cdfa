/*
 * Binds the question text and the options view of a multiple-choice row into the holder's fields
 * by id, and clears both in unbind. Both lookups are required, so a missing view fails when the
 * holder is built. unbind works once: it nulls the target, and a repeat call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class QuestionListAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.SelectViewHolder target;

  @UiThread
  public QuestionListAdapter$SelectViewHolder_ViewBinding(QuestionListAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.oavAnswer = Utils.findRequiredViewAsType(source, R.id.oav_answer, "field 'oavAnswer'", OptionsArrView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListAdapter.SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.oavAnswer = null;
  }
}
