/*
 * Looks up the views of one exchange row by resource id, stores them in the holder's fields, and
 * clears them again when unbound. The constructor does every lookup in one pass against the
 * inflated row. unbind() may follow it at most once, because both methods work through the single
 * target reference.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class HomePageAdapter$ExchangeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind() sets this to null, which is how a second call is
   * detected.
   */
  private HomePageAdapter.ExchangeViewHolder target;

  public HomePageAdapter$ExchangeViewHolder_ViewBinding(HomePageAdapter.ExchangeViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source. The AsType variants also throw
    // when the view is not of the given class, so a layout change fails here at construction
    // rather than later in show().
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlltTitle = Utils.findRequiredViewAsType(source, R.id.rllt_title, "field 'rlltTitle'", RelativeLayout.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageAdapter.ExchangeViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views, including the iv_home
    // image that only this row binds.
    target.view = null;
    target.ivHome = null;
    target.tvTitle = null;
    target.llytTitle = null;
    target.tvCheckMore = null;
    target.tvCount = null;
    target.tvContent = null;
    target.rlltTitle = null;
    target.rlvLayout = null;
  }
}
