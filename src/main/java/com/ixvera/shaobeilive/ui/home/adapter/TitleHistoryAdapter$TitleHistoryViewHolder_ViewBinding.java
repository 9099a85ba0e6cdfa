/*
 * Looks up the title-history row's lecturer text view and nested list in the item view by ID and
 * stores them in the holder's fields. unbind clears those fields and the stored target, so it may
 * run only once; a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TitleHistoryAdapter$TitleHistoryViewHolder_ViewBinding implements Unbinder {
  private TitleHistoryAdapter.TitleHistoryViewHolder target;

  public TitleHistoryAdapter$TitleHistoryViewHolder_ViewBinding(
      TitleHistoryAdapter.TitleHistoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type, so the
    // row layout must contain both views.
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.rlvCase = Utils.findRequiredViewAsType(source, R.id.rlv_case, "field 'rlvCase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TitleHistoryAdapter.TitleHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLecturer = null;
    target.rlvCase = null;
  }
}
