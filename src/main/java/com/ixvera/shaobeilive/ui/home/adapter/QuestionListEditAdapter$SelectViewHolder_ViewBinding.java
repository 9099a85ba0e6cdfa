/*
 * Fills the choice-question holder's five view fields from a row view and later clears them. The
 * constructor runs when the holder's constructor calls ButterKnife.bind, so all fields are set
 * before the first showView. unbind nulls them once and rejects a second call.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class QuestionListEditAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private QuestionListEditAdapter.SelectViewHolder target;

  @UiThread
  public QuestionListEditAdapter$SelectViewHolder_ViewBinding(QuestionListEditAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and checks its class. A missing view, or one of
    // another type, stops construction with an exception instead of leaving a null field.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.oavAnswer = Utils.findRequiredViewAsType(source, R.id.oav_answer, "field 'oavAnswer'", OptionsArrView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionListEditAdapter.SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.etQuestion = null;
    target.oavAnswer = null;
    target.tvAdd = null;
    target.tvDel = null;
  }
}
