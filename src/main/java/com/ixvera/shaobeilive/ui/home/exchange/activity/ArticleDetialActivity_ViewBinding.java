/*
 * Finds the activity's web_view under a source view and stores it in the activity's webView field.
 * The one-argument constructor uses the window's decor view as that source. unbind clears the
 * field once and throws if called again.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ArticleDetialActivity_ViewBinding implements Unbinder {
  private ArticleDetialActivity target;

  public ArticleDetialActivity_ViewBinding(ArticleDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetialActivity_ViewBinding(ArticleDetialActivity target, View source) {
    this.target = target;

    // Throws when web_view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ArticleDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
