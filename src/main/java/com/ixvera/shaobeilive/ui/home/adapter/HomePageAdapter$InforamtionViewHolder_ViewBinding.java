/*
 * Binds the views of the research row to its holder and later releases them. The constructor fills
 * eight fields from the inflated row, and unbind() nulls the same eight, guarded by the target
 * reference they share.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class HomePageAdapter$InforamtionViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so the null check there can tell that
   * the bindings are already gone.
   */
  private HomePageAdapter.InforamtionViewHolder target;

  public HomePageAdapter$InforamtionViewHolder_ViewBinding(
      HomePageAdapter.InforamtionViewHolder target, View source) {
    this.target = target;

    // view is fetched untyped, while the rest are fetched with a checked class. A lookup throws if
    // the row lacks the id or holds a different widget type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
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
    HomePageAdapter.InforamtionViewHolder target = this.target;
    // Calling unbind() twice is an error: the second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same set the constructor filled, so no view reference is left
    // in the holder.
    target.view = null;
    target.tvTitle = null;
    target.llytTitle = null;
    target.tvCheckMore = null;
    target.tvCount = null;
    target.tvContent = null;
    target.rlltTitle = null;
    target.rlvLayout = null;
  }
}
