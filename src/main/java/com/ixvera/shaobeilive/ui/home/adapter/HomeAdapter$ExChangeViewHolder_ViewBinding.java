/*
 * Binds and unbinds the four views of a HomeAdapter.ExChangeViewHolder row. The constructor looks
 * up each view by resource id in the row view and stores it on the holder, and unbind clears the
 * holder's fields again. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class HomeAdapter$ExChangeViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ExChangeViewHolder target;

  public HomeAdapter$ExChangeViewHolder_ViewBinding(HomeAdapter.ExChangeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class; the quoted field name only labels that error.
    target.ivStudyImg = Utils.findRequiredViewAsType(source, R.id.iv_study_img, "field 'ivStudyImg'", ImageView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    HomeAdapter.ExChangeViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudyImg = null;
    target.tvStudyTitle = null;
    target.tv = null;
    target.view = null;
  }
}
