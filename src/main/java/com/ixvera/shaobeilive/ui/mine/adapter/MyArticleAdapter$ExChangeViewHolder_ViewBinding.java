/*
 * Connects a MyArticleAdapter.ExChangeViewHolder to the four TextViews of its row layout and
 * clears them again on unbind. ButterKnife.bind looks this class up from the holder's binary name
 * plus "_ViewBinding" and uses this constructor.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class MyArticleAdapter$ExChangeViewHolder_ViewBinding implements Unbinder {
  private MyArticleAdapter.ExChangeViewHolder target;

  public MyArticleAdapter$ExChangeViewHolder_ViewBinding(MyArticleAdapter.ExChangeViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException with the quoted
    // field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    MyArticleAdapter.ExChangeViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.tvPerson = null;
  }
}
