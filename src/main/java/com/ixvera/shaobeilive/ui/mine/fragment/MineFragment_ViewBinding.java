/*
 * Wires MineFragment to its inflated layout. The constructor looks up each required view by id and
 * stores it in the fragment's fields. It attaches debounced click listeners that all forward the
 * tapped view to the single target.onViewClicked handler. Views with a listener are also kept in
 * this object's own fields so unbind can find them again. unbind is the counterpart and must run
 * at most once: it clears the fragment's view fields and removes every listener set here, after
 * which this object holds no views.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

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

/**
 * Binds MineFragment's views and click handlers.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and its null value is how
   * unbind detects a second call.
   */
  private MineFragment target;

  /**
   * These are the 17 views that received a click listener, kept so unbind can detach those
   * listeners. Each is assigned once in the constructor and nulled in unbind.
   */
  private View tvSignView;
  private View tvIntegralView;
  private View llytWalletView;
  private View llytIntegralView;
  private View tvVipView;
  private View llytCellectView;
  private View llytTwoCodeView;
  private View tvAddressBooksView;
  private View tvQuestionnaireView;
  private View tvSettingView;
  private View tvGatherView;
  private View tvMyApplyView;
  private View tvMyTeachView;
  private View tvMyArticleView;
  private View tvShapeInfoView;
  private View rlytMessageView;
  private View ivMineScanView;

  /**
   * Expects source to be the fragment's inflated root, and every id below must be present in it.
   * Each lookup is a required one and fails with an IllegalStateException naming the field when
   * the view is missing or of another type.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable. For clickable views the raw View is fetched first, then cast into
    // the fragment field and also kept for listener removal.
    View view;
    // Display-only view: it is looked up and cast in one call with no listener attached, so
    // nothing about it is stored here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    // Butter Knife's debouncing listener drops a further click that arrives before its reset runs
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler with the clicked view. onViewClicked must
        // therefore branch on the view's id to tell the 17 click targets apart.
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as tvIntegral, and both ids reach onViewClicked, which alone decides
    // whether they act alike.
    view = Utils.findRequiredView(source, R.id.llyt_integral, "field 'llytIntegral' and method 'onViewClicked'");
    target.llytIntegral = Utils.castView(view, R.id.llyt_integral, "field 'llytIntegral'", LinearLayout.class);
    llytIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBarView is bound as a plain View, so any View subclass in the layout passes the type
    // check.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", View.class);
    target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_article, "field 'tvMyArticle' and method 'onViewClicked'");
    target.tvMyArticle = Utils.castView(view, R.id.tv_my_article, "field 'tvMyArticle'", TextView.class);
    tvMyArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_books, "field 'tvAddressBooks' and method 'onViewClicked'");
    target.tvAddressBooks = Utils.castView(view, R.id.tv_address_books, "field 'tvAddressBooks'", TextView.class);
    tvAddressBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRemainingTime is display-only, unlike its neighbours, so it has no entry in unbind's
    // listener clean-up.
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gather, "field 'tvGather' and method 'onViewClicked'");
    target.tvGather = Utils.castView(view, R.id.tv_gather, "field 'tvGather'", TextView.class);
    tvGatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_teach, "field 'tvMyTeach' and method 'onViewClicked'");
    target.tvMyTeach = Utils.castView(view, R.id.tv_my_teach, "field 'tvMyTeach'", TextView.class);
    tvMyTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_apply, "field 'tvMyApply' and method 'onViewClicked'");
    target.tvMyApply = Utils.castView(view, R.id.tv_my_apply, "field 'tvMyApply'", TextView.class);
    tvMyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_questionnaire, "field 'tvQuestionnaire' and method 'onViewClicked'");
    target.tvQuestionnaire = Utils.castView(view, R.id.tv_questionnaire, "field 'tvQuestionnaire'", TextView.class);
    tvQuestionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_wallet, "field 'llytWallet' and method 'onViewClicked'");
    target.llytWallet = Utils.castView(view, R.id.llyt_wallet, "field 'llytWallet'", LinearLayout.class);
    llytWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_cellect, "field 'llytCellect' and method 'onViewClicked'");
    target.llytCellect = Utils.castView(view, R.id.llyt_cellect, "field 'llytCellect'", LinearLayout.class);
    llytCellectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_two_code, "field 'llytTwoCode' and method 'onViewClicked'");
    target.llytTwoCode = Utils.castView(view, R.id.llyt_two_code, "field 'llytTwoCode'", LinearLayout.class);
    llytTwoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPosition and, further down, tvModel are display-only and get a fragment field but no
    // listener.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_message, "field 'rlytMessage' and method 'onViewClicked'");
    target.rlytMessage = Utils.castView(view, R.id.rlyt_message, "field 'rlytMessage'", RelativeLayout.class);
    rlytMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_scan, "field 'ivMineScan' and method 'onViewClicked'");
    target.ivMineScan = Utils.castView(view, R.id.iv_mine_scan, "field 'ivMineScan'", ImageView.class);
    ivMineScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shape_info gets a click listener but no fragment field, so the fragment can react to it
    // only inside onViewClicked. The View is kept here solely so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_shape_info, "method 'onViewClicked'");
    tvShapeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches all 17 click listeners, leaving this
   * binding empty.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws, so each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what marks the binding as spent for the check above.
    this.target = null;

    // All 25 view fields of the fragment are nulled, so it keeps no reference to the old view
    // hierarchy. Fragment code that touches these fields afterwards sees null.
    target.tvName = null;
    target.tvVip = null;
    target.tvHospital = null;
    target.ivHeadPortrait = null;
    target.tvIntegral = null;
    target.llytIntegral = null;
    target.tvSign = null;
    target.statusBarView = null;
    target.rlytTitle = null;
    target.llytTop = null;
    target.tvMyArticle = null;
    target.tvAddressBooks = null;
    target.tvRemainingTime = null;
    target.tvGather = null;
    target.tvMyTeach = null;
    target.tvMyApply = null;
    target.tvQuestionnaire = null;
    target.tvSetting = null;
    target.llytWallet = null;
    target.llytCellect = null;
    target.llytTwoCode = null;
    target.tvPosition = null;
    target.rlytMessage = null;
    target.tvModel = null;
    target.ivMineScan = null;

    // Each listener captured the fragment. Removing it stops a view that outlives this binding
    // from keeping the fragment reachable, and the stored View is then dropped too.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    llytWalletView.setOnClickListener(null);
    llytWalletView = null;
    llytIntegralView.setOnClickListener(null);
    llytIntegralView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llytCellectView.setOnClickListener(null);
    llytCellectView = null;
    llytTwoCodeView.setOnClickListener(null);
    llytTwoCodeView = null;
    tvAddressBooksView.setOnClickListener(null);
    tvAddressBooksView = null;
    tvQuestionnaireView.setOnClickListener(null);
    tvQuestionnaireView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvGatherView.setOnClickListener(null);
    tvGatherView = null;
    tvMyApplyView.setOnClickListener(null);
    tvMyApplyView = null;
    tvMyTeachView.setOnClickListener(null);
    tvMyTeachView = null;
    tvMyArticleView.setOnClickListener(null);
    tvMyArticleView = null;
    // tvShapeInfoView needs only this listener clean-up, since no fragment field was ever assigned
    // for it.
    tvShapeInfoView.setOnClickListener(null);
    tvShapeInfoView = null;
    rlytMessageView.setOnClickListener(null);
    rlytMessageView = null;
    ivMineScanView.setOnClickListener(null);
    ivMineScanView = null;
  }
}
