/*
 * Binds the text-question holder's three view fields from its row view and clears them in unbind.
 * unbind may run only once, since it nulls target first.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class QuestionListEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionListEditAdapter.ViewHolder target;

  @UiThread
  public QuestionListEditAdapter$ViewHolder_ViewBinding(QuestionListEditAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    // The id named like a text label is bound as an EditText, matching the holder's field type, so
    // the answer is editable; a view of another class fails the lookup.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", EditText.class);
  }

  @Override
  public void unbind() {
    QuestionListEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.etQuestion = null;
    target.tvAnswer = null;
  }
}
