/*
 * Resolves the five views of ExChangePublishPopup's layout by id from the root view passed in and
 * assigns them to the popup's fields, then nulls those fields on unbind. ButterKnife.bind in
 * ExChangePublishPopup.initPopWindow reaches this constructor.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExChangePublishPopup_ViewBinding implements Unbinder {
  private ExChangePublishPopup target;

  public ExChangePublishPopup_ViewBinding(ExChangePublishPopup target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.llytDynamic = Utils.findRequiredViewAsType(source, R.id.llyt_dynamic, "field 'llytDynamic'", LinearLayout.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExChangePublishPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytDynamic = null;
    target.tvArticle = null;
    target.tvCancel = null;
    target.tvTopTitle = null;
    target.tvTopContent = null;
  }
}
