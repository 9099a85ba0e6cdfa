/*
 * Wires HXLiveDetailsActivity's views to its fields and sends clicks on four of them to its
 * onViewClicked handler. The constructor looks up each required view by id in the given root, or
 * in the window's decor view for the one-argument form, and assigns the matching field. For
 * iv_black, iv_shape, iv_magnify and tv_apply it also keeps the raw view in a private field, so
 * unbind can detach the listener later. unbind nulls every activity field, clears those listeners
 * and may run only once.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.jaouan.compoundlayout.RadioLayoutGroup;

public class HXLiveDetailsActivity_ViewBinding implements Unbinder {
  private HXLiveDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other three View
   * fields below.
   */
  private View ivBlackView;

  private View ivShapeView;

  private View ivMagnifyView;

  private View tvApplyView;

  public HXLiveDetailsActivity_ViewBinding(HXLiveDetailsActivity target) {
    // Uses the decor view, so the activity's content must already be in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HXLiveDetailsActivity_ViewBinding(final HXLiveDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast for the field, then stored
    // and given a listener.
    View view;
    target.rlltLargePreview = Utils.findRequiredViewAsType(source, R.id.rllt_large_preview, "field 'rlltLargePreview'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // A missing id or wrong type makes these lookups throw IllegalStateException naming the field,
    // so the layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its posted re-enable, so a double tap fires once. All four clickable views share one
    // onViewClicked, and since it receives the clicked view, that view's id is what tells them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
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
    target.rlltTitle = Utils.findRequiredViewAsType(source, R.id.rllt_title, "field 'rlltTitle'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llytBuy = Utils.findRequiredViewAsType(source, R.id.llyt_buy, "field 'llytBuy'", LinearLayout.class);
    // memberContainer is typed as RadioLayoutGroup, so the layout must declare that class at
    // member_container for the cast to pass.
    target.memberContainer = Utils.findRequiredViewAsType(source, R.id.member_container, "field 'memberContainer'", RadioLayoutGroup.class);
    target.surfaceBaseline = Utils.findRequiredViewAsType(source, R.id.surface_baseline, "field 'surfaceBaseline'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_magnify, "field 'ivMagnify' and method 'onViewClicked'");
    target.ivMagnify = Utils.castView(view, R.id.iv_magnify, "field 'ivMagnify'", ImageView.class);
    ivMagnifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    // vpLive must be a NoScrollViewPager here, unlike the plain ViewPager that
    // LiveDetailActivity's binding expects.
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", NoScrollViewPager.class);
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
    target.llytApply = Utils.findRequiredViewAsType(source, R.id.llyt_apply, "field 'llytApply'", LinearLayout.class);
    target.rlltRoot = Utils.findRequiredViewAsType(source, R.id.rllt_root, "field 'rlltRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind fail fast
    // instead of touching a released activity.
    HXLiveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlltLargePreview = null;
    target.ivVideo = null;
    target.ivBlack = null;
    target.tvTitleDesc = null;
    target.tvPerson = null;
    target.ivShape = null;
    target.llytRight = null;
    target.rlltTitle = null;
    target.tvContent = null;
    target.tvBuy = null;
    target.llytBuy = null;
    target.memberContainer = null;
    target.surfaceBaseline = null;
    target.ivMagnify = null;
    target.rlytVideo = null;
    target.xTablayout = null;
    target.vpLive = null;
    target.tvIntegral = null;
    target.tvBuyNum = null;
    target.tvApply = null;
    target.llytApply = null;
    target.rlltRoot = null;

    // Listeners are removed through the privately kept views, because the activity fields were
    // already nulled above.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    ivShapeView.setOnClickListener(null);
    ivShapeView = null;
    ivMagnifyView.setOnClickListener(null);
    ivMagnifyView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
