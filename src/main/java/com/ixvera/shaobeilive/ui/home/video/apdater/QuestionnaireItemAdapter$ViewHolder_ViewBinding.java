/*
 * Binds the checkbox and answer text of one option row into QuestionnaireItemAdapter.ViewHolder by
 * resource id; unbind nulls them again.
 */
package com.ixvera.shaobeilive.ui.home.video.apdater;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class QuestionnaireItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireItemAdapter.ViewHolder target;

  public QuestionnaireItemAdapter$ViewHolder_ViewBinding(QuestionnaireItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if cb_select is missing from the row or isn't a CheckBox.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvContent = null;
  }
}
