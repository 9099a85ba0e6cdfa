/*
 * Binds LiveGiftActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's fields, and puts a debouncing click listener on six ids, each forwarding to
 * onViewClicked. Each clickable view is kept in its own field so that unbind can detach its
 * listener later. unbind clears the target first, fails on a second call, then nulls the fields
 * and removes the listeners.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class LiveGiftActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private LiveGiftActivity target;

  /**
   * Kept only so unbind can remove the listener from the R.id.iv_cancel view; the fields below do
   * the same for their ids.
   */
  private View view7f0901b0;

  private View view7f0905a1;

  private View view7f090678;

  private View view7f09059f;

  private View view7f09059c;

  private View view7f0905a3;

  public LiveGiftActivity_ViewBinding(LiveGiftActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveGiftActivity_ViewBinding(final LiveGiftActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the lookup fails, and the quoted field name goes
    // into its message.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvGiftCentre = Utils.findRequiredViewAsType(source, R.id.tv_gift_centre, "field 'tvGiftCentre'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
    target.llytMember = Utils.findRequiredViewAsType(source, R.id.llyt_member, "field 'llytMember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view7f0901b0 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_member, "method 'onViewClicked'");
    view7f0905a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view7f090678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_del, "method 'onViewClicked'");
    view7f09059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_add, "method 'onViewClicked'");
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_send, "method 'onViewClicked'");
    view7f0905a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call hits the check above and throws.
    this.target = null;

    target.civAvatar = null;
    target.tvNickName = null;
    target.tvGarde = null;
    target.tvContent = null;
    target.tvIntegral = null;
    target.tvGiftCentre = null;
    target.rlvLayout = null;
    target.llytMember = null;

    // Removing each listener drops its reference to the activity before the field is nulled.
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f090678.setOnClickListener(null);
    view7f090678 = null;
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f0905a3.setOnClickListener(null);
    view7f0905a3 = null;
  }
}
