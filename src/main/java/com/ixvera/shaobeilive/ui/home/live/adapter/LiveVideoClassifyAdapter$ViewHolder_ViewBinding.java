/*
 * Binds the classify ViewHolder's label and count views by id from the row view, throwing if
 * either is missing or has another type, and nulls both on unbind.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LiveVideoClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveVideoClassifyAdapter.ViewHolder target;

  public LiveVideoClassifyAdapter$ViewHolder_ViewBinding(LiveVideoClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveVideoClassifyAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvCount = null;
  }
}
