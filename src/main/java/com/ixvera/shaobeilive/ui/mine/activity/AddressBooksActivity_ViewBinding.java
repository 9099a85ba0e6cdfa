/*
 * Binds the four views of AddressBooksActivity into its fields by id and clears them again on
 * unbind. The one-argument constructor searches under the activity window's decor view; each
 * findRequiredViewAsType call fails when the view is missing or of another type, using the given
 * field text in its message.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressBooksActivity_ViewBinding implements Unbinder {
  private AddressBooksActivity target;

  @UiThread
  public AddressBooksActivity_ViewBinding(AddressBooksActivity target) {
    // The decor view is used as root so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBooksActivity_ViewBinding(AddressBooksActivity target, View source) {
    this.target = target;

    target.rlvAddressBooks = Utils.findRequiredViewAsType(source, R.id.rlv_address_books, "field 'rlvAddressBooks'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBooksActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.rlvAddressBooks = null;
    target.refreshLayout = null;
    target.sideLetterBer = null;
    target.tvLetterOverlay = null;
  }
}
