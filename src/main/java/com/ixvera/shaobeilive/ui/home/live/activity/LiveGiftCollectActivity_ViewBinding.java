/*
 * Links the activity's annotated fields and click method to views in its layout. The constructor
 * looks up each required view by id and stores it on the target. A missing view or one of the
 * wrong type fails with the quoted field description. The host card, cancel and submit views are
 * wired to onViewClicked through debouncing listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class LiveGiftCollectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the view fields can be cleared. Null afterwards marks the binding as
   * released.
   */
  private LiveGiftCollectActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View rlltLayoutView;

  private View cancelView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public LiveGiftCollectActivity_ViewBinding(LiveGiftCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveGiftCollectActivity_ViewBinding(final LiveGiftCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
    target.llytName = Utils.findRequiredViewAsType(source, R.id.llyt_name, "field 'llytName'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvHonored = Utils.findRequiredViewAsType(source, R.id.rlv_honored, "field 'rlvHonored'", CustomRecyclerView.class);
    target.rlvHonoredRest = Utils.findRequiredViewAsType(source, R.id.rlv_honored_rest, "field 'rlvHonoredRest'", CustomRecyclerView.class);
    target.tvAudience = Utils.findRequiredViewAsType(source, R.id.tv_audience, "field 'tvAudience'", TextView.class);
    target.rlvAudience = Utils.findRequiredViewAsType(source, R.id.rlv_audience, "field 'rlvAudience'", CustomRecyclerView.class);
    // The host card is both a field and a click target, so it is first found as a plain View, then
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.rllt_layout, "field 'rlltLayout' and method 'onViewClicked'");
    target.rlltLayout = Utils.castView(view, R.id.rllt_layout, "field 'rlltLayout'", RelativeLayout.class);
    rlltLayoutView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytHonoredGuest = Utils.findRequiredViewAsType(source, R.id.llyt_honored_guest, "field 'llytHonoredGuest'", LinearLayout.class);
    target.llytRestArea = Utils.findRequiredViewAsType(source, R.id.llyt_rest_area, "field 'llytRestArea'", LinearLayout.class);
    target.llytAudience = Utils.findRequiredViewAsType(source, R.id.llyt_audience, "field 'llytAudience'", LinearLayout.class);
    // Cancel and submit have no field on the activity. Only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveGiftCollectActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity no longer refers to its views.
    target.tvTitle = null;
    target.ivSelect = null;
    target.civAvatar = null;
    target.tvNickName = null;
    target.tvGarde = null;
    target.llytName = null;
    target.tvContent = null;
    target.rlvHonored = null;
    target.rlvHonoredRest = null;
    target.tvAudience = null;
    target.rlvAudience = null;
    target.rlltLayout = null;
    target.llytHonoredGuest = null;
    target.llytRestArea = null;
    target.llytAudience = null;

    // Detaches the listeners so the views stop calling back into the released activity.
    rlltLayoutView.setOnClickListener(null);
    rlltLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
