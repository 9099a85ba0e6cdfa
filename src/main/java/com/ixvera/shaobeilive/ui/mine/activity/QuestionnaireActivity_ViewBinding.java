/*
 * Connects QuestionnaireActivity's list, create label, empty placeholder and refresh layout fields
 * to views found by id. Taps on the create label go to onViewClicked along with the tapped view.
 * unbind clears all four fields and the listener, and fails if the bindings were already cleared.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  private View tvQuestionnaireClickView;

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or if the view is not of the given type,
    // and names the field in the message.
    target.rlvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rlv_questionnaire, "field 'rlvQuestionnaire'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_questionnaire, "field 'tvQuestionnaire' and method 'onViewClicked'");
    target.tvQuestionnaire = Utils.castView(view, R.id.tv_questionnaire, "field 'tvQuestionnaire'", TextView.class);
    tvQuestionnaireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.llytNoPsq = Utils.findRequiredViewAsType(source, R.id.llyt_no_psq, "field 'llytNoPsq'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later call to unbind throw.
    this.target = null;

    target.rlvQuestionnaire = null;
    target.tvQuestionnaire = null;
    target.llytNoPsq = null;
    target.refreshLayout = null;

    // The listener is detached through the saved view, because the field on the target has already
    // been cleared above.
    tvQuestionnaireClickView.setOnClickListener(null);
    tvQuestionnaireClickView = null;
  }
}
