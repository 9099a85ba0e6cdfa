/*
 * ButterKnife binding for the add-case-history screen: it finds the title-bar text, tab layout,
 * recycler list and popup container in the given view tree and assigns them to the activity's
 * fields. It routes clicks on the right title to the activity's onViewClicked. unbind clears those
 * fields and the listener, and may run only once per binding.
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

public class AddCaseHistoryActivity_ViewBinding implements Unbinder {
  private AddCaseHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener that this binding attached.
   */
  private View viewRightTitle;

  public AddCaseHistoryActivity_ViewBinding(AddCaseHistoryActivity target) {
    // Uses the window's decor view as the root, so every bound id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddCaseHistoryActivity_ViewBinding(final AddCaseHistoryActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, ButterKnife throws and names the field and method in
    // the message, so layout and activity must change together.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not fire twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.rlvAddHistory = Utils.findRequiredViewAsType(source, R.id.rlv_add_history, "field 'rlvAddHistory'", RecyclerView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCaseHistoryActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.xTablayout = null;
    target.rlvAddHistory = null;
    target.llytPop = null;

    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
