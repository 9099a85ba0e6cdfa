/*
 * Connects the article-publishing screen to its layout: it looks up the activity's view fields in
 * a root view, points eleven views' clicks at the activity's single onViewClicked handler, and
 * undoes all of this in unbind. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument constructor does the actual work. Each clickable view is kept in its
 * own field so unbind can detach its listener later. unbind works once only, because it clears
 * target and a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.shehuan.niv.NiceImageView;

public class PublishArticleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as already cleared.
   */
  private PublishArticleActivity target;

  /**
   * Keeps the view that received a click listener so unbind can remove it. Each of the view fields
   * below does the same for one clickable view.
   */
  private View view7f0902c6;

  private View view7f090175;

  private View view7f090696;

  private View view7f090531;

  private View view7f0906b3;

  private View view7f090392;

  private View view7f0905bb;

  private View view7f090603;

  private View view7f0905ce;

  private View view7f09058a;

  private View view7f0901d1;

  /**
   * Searches the whole window from its decor view, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  public PublishArticleActivity_ViewBinding(PublishArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishArticleActivity_ViewBinding(final PublishArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it to the given class. The
    // quoted text is used in the error raised when the view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.niv_add_cover, "field 'nivAddCover' and method 'onViewClicked'");
    target.nivAddCover = Utils.castView(view, R.id.niv_add_cover, "field 'nivAddCover'", NiceImageView.class);
    view7f0902c6 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards a click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same handler, which tells the views apart by the
        // View passed in.
        target.onViewClicked(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.het_html, "field 'hetHtml' and method 'onViewClicked'");
    target.hetHtml = Utils.castView(view, R.id.het_html, "field 'hetHtml'", HtmlEditText.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.rlvInvite = Utils.findRequiredViewAsType(source, R.id.rlv_invite, "field 'rlvInvite'", CustomRecyclerView.class);
    target.ivPublishInvite = Utils.findRequiredViewAsType(source, R.id.iv_publish_invite, "field 'ivPublishInvite'", ImageView.class);
    target.stTop = Utils.findRequiredViewAsType(source, R.id.st_top, "field 'stTop'", Switch.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view7f090696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones after it are bound for clicks only, so no field on the activity
    // receives them.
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
    view = Utils.findRequiredView(source, R.id.rllt_invite, "method 'onViewClicked'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_healthy, "method 'onViewClicked'");
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medicine, "method 'onViewClicked'");
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_injection, "method 'onViewClicked'");
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view7f09058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before doing any other cleanup. A second
    // unbind then finds null and throws instead of clearing twice.
    PublishArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not held after unbinding.
    target.tvTitle = null;
    target.tvCover = null;
    target.nivAddCover = null;
    target.edtTitle = null;
    target.hetHtml = null;
    target.tvInvite = null;
    target.rlvInvite = null;
    target.ivPublishInvite = null;
    target.stTop = null;
    target.llytRoot = null;
    target.tvSelectType = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f09058a.setOnClickListener(null);
    view7f09058a = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
