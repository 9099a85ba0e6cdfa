/*
 * Connects LiveDetailActivity's views to its fields and sends clicks on iv_shape, tv_apply and
 * iv_black to its onViewClicked(View). Lookups run against the supplied root, or the window's
 * decor view for the one-argument form. Each clickable view is also held privately, so that unbind
 * can remove its listener after clearing every activity field. unbind may be called only once.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  /**
   * These three references exist only so unbind can remove the listeners.
   */
  private View ivShapeView;

  private View tvApplyView;

  private View ivBlackView;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // videoView must be a SuperPlayerView from the Tencent liteav player package, or the typed
    // lookup throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    // The tvTitle field is filled from the tv_title_desc id, so renaming either side means
    // checking the other.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
    target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
    ivShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytRight = Utils.findRequiredViewAsType(source, R.id.llyt_right, "field 'llytRight'", LinearLayout.class);
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    // Expects an androidx ViewPager or a subclass; any other class declared at vp_live fails the
    // cast.
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llytBuy = Utils.findRequiredViewAsType(source, R.id.llyt_buy, "field 'llytBuy'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytApply = Utils.findRequiredViewAsType(source, R.id.llyt_apply, "field 'llytApply'", LinearLayout.class);
    // statusBar is bound as a plain View, so no type cast is checked for it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // iv_black has no activity field: the view is fetched only to attach the click listener, which
    // is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
    ivBlackView = view;
    // Debounced like the others, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a repeated unbind throws IllegalStateException
    // instead of nulling the fields twice.
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.videoView = null;
    target.pbLoading = null;
    target.tvTitle = null;
    target.tvPerson = null;
    target.ivShape = null;
    target.llytRight = null;
    target.rlytVideo = null;
    target.xTablayout = null;
    target.vpLive = null;
    target.llytRoot = null;
    target.tvBuy = null;
    target.llytBuy = null;
    target.tvIntegral = null;
    target.tvBuyNum = null;
    target.tvApply = null;
    target.tvContent = null;
    target.llytApply = null;
    target.statusBar = null;

    // Listener removal comes last and goes through the privately kept views, because the activity
    // fields are null by now; ivBlackView is the only reference to that view.
    ivShapeView.setOnClickListener(null);
    ivShapeView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
