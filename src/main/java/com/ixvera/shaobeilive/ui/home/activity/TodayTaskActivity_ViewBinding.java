/*
 * Connects TodayTaskActivity's six view fields to views found by id under a root view. It also
 * wires iv_back's click to onViewClicked through DebouncingOnClickListener, which ignores rapid
 * repeat clicks. statusBarView is bound as a plain View with no cast. The iv_back view is kept so
 * that unbind can detach its listener.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayTaskActivity_ViewBinding implements Unbinder {
  private TodayTaskActivity target;

  /**
   * Holds the iv_back view so that unbind can remove the click listener set on it.
   */
  private View view7f0901ab;

  public TodayTaskActivity_ViewBinding(TodayTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayTaskActivity_ViewBinding(final TodayTaskActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.rlltTop = Utils.findRequiredViewAsType(source, R.id.rllt_top, "field 'rlltTop'", RelativeLayout.class);
    // iv_back is looked up once and used both for the typed ivBack field and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TodayTaskActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvTask = null;
    target.rlltTop = null;
    target.ivBack = null;
    target.rlvLayout = null;
    target.srlLayout = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping a
    // reference to it.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
