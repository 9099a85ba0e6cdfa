/*
 * Binds the standard form activity's views and wires its two action buttons to onViewClicked, and
 * unbind undoes both. The button views are kept in fields so unbind can remove their listeners.
 * Each click passes through a debouncing listener that drops rapid repeats.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class ExpertEvaluationStandardExcelActivity_ViewBinding implements Unbinder {
  private ExpertEvaluationStandardExcelActivity target;

  /**
   * Kept so unbind can detach the click listener from the query button.
   */
  private View tvQueryCaseView;

  private View tvSaveView;

  public ExpertEvaluationStandardExcelActivity_ViewBinding(ExpertEvaluationStandardExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertEvaluationStandardExcelActivity_ViewBinding(final ExpertEvaluationStandardExcelActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description when the id is absent or the view is of
    // another type.
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.rlvAddHistory = Utils.findRequiredViewAsType(source, R.id.rlv_add_history, "field 'rlvAddHistory'", RecyclerView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    // Both buttons share one handler, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_query_case, "method 'onViewClicked'");
    tvQueryCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertEvaluationStandardExcelActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvLecturer = null;
    target.rightTitle = null;
    target.xTablayout = null;
    target.rlvAddHistory = null;
    target.llytPop = null;

    // Listeners are removed so the views no longer reference the activity after unbind.
    tvQueryCaseView.setOnClickListener(null);
    tvQueryCaseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
