/*
 * Connects GroupListFragment's four annotated view fields and its search-row click to views in the
 * inflated layout. unbind clears them again and may run only once.
 */
package com.ixvera.shaobeilive.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupListFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private GroupListFragment target;

  /**
   * Kept so unbind can remove the search-row click listener.
   */
  private View view2131297179;

  public GroupListFragment_ViewBinding(final GroupListFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup fail immediately.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllt_search, "method 'onViewClicked'");
    view2131297179 = view;
    // The debouncing listener filters quick repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null.
    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
    target.edtSearch = null;

    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
