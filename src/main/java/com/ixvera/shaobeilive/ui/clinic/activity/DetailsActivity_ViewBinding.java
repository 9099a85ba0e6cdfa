/*
 * Binds DetailsActivity's webView field to the web_view view in its layout, using the window's
 * decor view as root when no view is given; unbind clears the field and throws if called twice.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
