/*
 * Connects SponsorGroupChatActivity to its layout. Each bound field is filled with the required
 * view of the matching id, and the cancel, submit and search views forward clicks to onViewClicked
 * through debouncing listeners. The three clickable views are kept in fields so that unbind can
 * detach their listeners. After unbind every reference is cleared, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.message.activity;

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

public class SponsorGroupChatActivity_ViewBinding implements Unbinder {
  private SponsorGroupChatActivity target;

  private View view7f090531;

  private View view7f0906b3;

  private View view7f09039b;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public SponsorGroupChatActivity_ViewBinding(SponsorGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SponsorGroupChatActivity_ViewBinding(final SponsorGroupChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when a view is
    // missing or has another type, so layout mismatches show up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_search, "method 'onViewClicked'");
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SponsorGroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
    target.sideLetterBer = null;
    target.tvLetterOverlay = null;
    target.llytRoot = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
