/*
 * Connects AddGroupAdminActivity's annotated fields to the views in its layout and routes clicks
 * on the right_title view to onViewClicked. The constructor looks up each view by id and fails at
 * once if one is missing or has the wrong type. unbind reverses this exactly once, clearing the
 * fields and the click listener.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.SideLetterBar;

public class AddGroupAdminActivity_ViewBinding implements Unbinder {
  private AddGroupAdminActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View view7f090361;

  public AddGroupAdminActivity_ViewBinding(AddGroupAdminActivity target) {
    // Binds against the activity's window decor view, so the content layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupAdminActivity_ViewBinding(final AddGroupAdminActivity target, View source) {
    this.target = target;

    View view;
    target.rlvFriendList = Utils.findRequiredViewAsType(source, R.id.rlv_friend_list, "field 'rlvFriendList'", CustomRecyclerView.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090361 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on save reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupAdminActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFriendList = null;
    target.sideLetterBer = null;
    target.tvLetterOverlay = null;
    target.rightTitle = null;

    view7f090361.setOnClickListener(null);
    view7f090361 = null;
  }
}
