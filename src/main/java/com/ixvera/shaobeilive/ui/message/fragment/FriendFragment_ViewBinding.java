/*
 * Connects FriendFragment's annotated view fields and its search-row click to views found in the
 * inflated layout, and undoes all of it in unbind. The constructor must run against the fragment's
 * root view. unbind may run only once, after which the fragment's view fields are null.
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
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private FriendFragment target;

  /**
   * Kept so unbind can detach the search-row click listener.
   */
  private View view2131297179;

  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or of another type, rather than leaving a
    // null field.
    target.rlvFriendList = Utils.findRequiredViewAsType(source, R.id.rlv_friend_list, "field 'rlvFriendList'", RecyclerView.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rllt_search, "method 'onViewClicked'");
    view2131297179 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFriendList = null;
    target.sideLetterBer = null;
    target.tvLetterOverlay = null;
    target.srfLayout = null;
    target.llytNoData = null;

    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
