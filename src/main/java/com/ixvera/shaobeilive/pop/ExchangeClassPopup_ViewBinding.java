/*
 * Generated ButterKnife binder for ExchangeClassPopup. The constructor looks up the confirm button
 * and the list in the inflated popup view and stores them in the popup's fields. unbind clears
 * those fields again.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ExchangeClassPopup_ViewBinding implements Unbinder {
  private ExchangeClassPopup target;

  public ExchangeClassPopup_ViewBinding(ExchangeClassPopup target, View source) {
    this.target = target;

    // Looks up the id in source and casts the view to the given type. The quoted field name is
    // used only in the error raised when the view is missing.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.clvLayout = Utils.findRequiredViewAsType(source, R.id.clv_layout, "field 'clvLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeClassPopup target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.clvLayout = null;
  }
}
