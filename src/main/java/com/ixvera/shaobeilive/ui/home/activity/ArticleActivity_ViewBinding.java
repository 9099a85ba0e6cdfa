/*
 * Connects ArticleActivity to its layout. The constructor looks up each id, casts it to the
 * field's type and stores it in the activity, and gives the seven clickable views a debouncing
 * listener that calls the activity's onViewClicked. Those seven views are also kept here, because
 * unbind first nulls every field of the activity and then still needs them to remove the
 * listeners. target links the two phases: it is set in the constructor and cleared by unbind, and
 * its null value makes a second unbind fail.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

/**
 * Binds the views of ArticleActivity into its fields and its clicks to onViewClicked;
 * every lookup is required, so a layout without one of the ids fails at bind time.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  private ArticleActivity target;

  /**
   * This and the six view fields below hold the clickable views for unbind, apart from the
   * activity's own fields.
   */
  private View viewIvBack;

  private View viewIvShape;

  private View viewTvPraise;

  private View viewTvCollect;

  private View viewTvIssue;

  private View viewTvHealthCollect;

  private View viewTvCompile;

  /**
   * Searches the whole window through its decor view, so it has to run after setContentView;
   * before that the ids are not there and the first required lookup throws.
   */
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method; it is used only in the error if the id is
    // missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view lands in the same onViewClicked with the view itself, so the
        // activity has to branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
    target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
    viewIvShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    viewTvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_message, "field 'rlytMessage'", RelativeLayout.class);
    target.rlvArticle = Utils.findRequiredViewAsType(source, R.id.rlv_article, "field 'rlvArticle'", CustomRecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    viewTvIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytEditComment = Utils.findRequiredViewAsType(source, R.id.llyt_edit_comment, "field 'llytEditComment'", LinearLayout.class);
    target.llytHealthLibrayy = Utils.findRequiredViewAsType(source, R.id.llyt_health_libray, "field 'llytHealthLibrayy'", LinearLayout.class);
    target.llytExchang = Utils.findRequiredViewAsType(source, R.id.llyt_exchang, "field 'llytExchang'", LinearLayout.class);
    // viewLine and viewLecturer are kept as plain Views, so no cast is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The id is tv__health_collect, with a double underscore, and has to match the layout exactly.
    view = Utils.findRequiredView(source, R.id.tv__health_collect, "field 'tvHealthCollect' and method 'onViewClicked'");
    target.tvHealthCollect = Utils.castView(view, R.id.tv__health_collect, "field 'tvHealthCollect'", TextView.class);
    viewTvHealthCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onViewClicked'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    viewTvCompile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.rlytLecturer = Utils.findRequiredViewAsType(source, R.id.rlyt_lecturer, "field 'rlytLecturer'", RelativeLayout.class);
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    // Lookups run in order, so if one throws, the fields before it stay set and those after it
    // stay null.
    target.viewLecturer = Utils.findRequiredView(source, R.id.view_lecturer, "field 'viewLecturer'");
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a repeated unbind throw
    // IllegalStateException instead of clearing twice.
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the views once unbound; any later use
    // of them in the activity gets null.
    target.ivBack = null;
    target.centerTitle = null;
    target.rlBack = null;
    target.ivShape = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.mWebView = null;
    target.ivDoctor = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.rlytMessage = null;
    target.rlvArticle = null;
    target.edtComment = null;
    target.tvIssue = null;
    target.llytEditComment = null;
    target.llytHealthLibrayy = null;
    target.llytExchang = null;
    target.viewLine = null;
    target.tvHealthCollect = null;
    target.tvCompile = null;
    target.tvOriginal = null;
    target.rlytLecturer = null;
    target.tvLecturer = null;
    target.viewLecturer = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled above;
    // each kept field is cleared after its listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShape.setOnClickListener(null);
    viewIvShape = null;
    viewTvPraise.setOnClickListener(null);
    viewTvPraise = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvIssue.setOnClickListener(null);
    viewTvIssue = null;
    viewTvHealthCollect.setOnClickListener(null);
    viewTvHealthCollect = null;
    viewTvCompile.setOnClickListener(null);
    viewTvCompile = null;
  }
}
