/*
 * Binds the question title and the nested option list of a questionnaire row into
 * QuestionnaireAdapter.ViewHolder by resource id, and unbind nulls them.
 */
package com.ixvera.shaobeilive.ui.home.video.apdater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.ViewHolder target;

  public QuestionnaireAdapter$ViewHolder_ViewBinding(QuestionnaireAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    // rlvLayout is looked up as CustomRecyclerView; if the layout holds a different type, the
    // lookup throws.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinyin = null;
    target.rlvLayout = null;
  }
}
