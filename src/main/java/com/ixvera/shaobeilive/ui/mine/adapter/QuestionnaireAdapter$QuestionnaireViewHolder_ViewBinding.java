/*
 * Connects a QuestionnaireAdapter.QuestionnaireViewHolder to its title, publish and delete
 * TextViews, and nulls them on unbind. ButterKnife.bind finds this class by the holder's binary
 * name plus "_ViewBinding" and calls this constructor.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.QuestionnaireViewHolder target;

  public QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding(
      QuestionnaireAdapter.QuestionnaireViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    // tv_delete and tv_issue must be TextViews; otherwise findRequiredViewAsType throws
    // IllegalStateException naming the field.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireAdapter.QuestionnaireViewHolder target = this.target;
    // Unbinding twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIssue = null;
    target.tvDelete = null;
  }
}
