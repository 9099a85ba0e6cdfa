/*
 * Links IssueArticleActivity's ButterKnife-annotated fields and its onViewClicked handler to the
 * views of its layout. The two-argument constructor looks up each required view under source and
 * casts it into the matching target field. It then attaches a debouncing click listener to the
 * title-bar button, the editor and the picture icon, all routed to onViewClicked. The clickable
 * views are also kept in fields so unbind can remove their listeners and clear every bound field.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.HtmlEditText;

public class IssueArticleActivity_ViewBinding implements Unbinder {
  private IssueArticleActivity target;

  private View rightTitleView;

  private View hetHtmlView;

  private View icPictureView;

  /**
   * Uses the activity window's decor view as the root for all view lookups.
   */
  public IssueArticleActivity_ViewBinding(IssueArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueArticleActivity_ViewBinding(final IssueArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then forwards
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.het_html, "field 'hetHtml' and method 'onViewClicked'");
    target.hetHtml = Utils.castView(view, R.id.het_html, "field 'hetHtml'", HtmlEditText.class);
    // Kept only so unbind can remove this view's click listener.
    hetHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_picture, "field 'icPicture' and method 'onViewClicked'");
    target.icPicture = Utils.castView(view, R.id.ic_picture, "field 'icPicture'", ImageView.class);
    icPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: it nulls target first, so a second call throws IllegalStateException. It
   * clears the activity's fields and removes each click listener so the views no longer reference
   * it.
   */
  @Override
  public void unbind() {
    IssueArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.etTitle = null;
    target.hetHtml = null;
    target.icPicture = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    hetHtmlView.setOnClickListener(null);
    hetHtmlView = null;
    icPictureView.setOnClickListener(null);
    icPictureView = null;
  }
}
