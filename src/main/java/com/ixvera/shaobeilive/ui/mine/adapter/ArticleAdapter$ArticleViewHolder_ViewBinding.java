/*
 * Binds the five TextView fields of an ArticleAdapter row holder to views in its item layout, and
 * clears them again on unbind. The constructor looks up each view by id under the row's root view.
 * Unbind drops the stored holder reference before it nulls the fields, so a second call fails at
 * once instead of running twice.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ArticleAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ArticleViewHolder target;

  public ArticleAdapter$ArticleViewHolder_ViewBinding(ArticleAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field when the id is
    // absent from source or belongs to a view of another type.
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginal = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.tvPerson = null;
  }
}
