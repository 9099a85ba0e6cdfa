/*
 * Binds the record detail holder's title text and nested list from its row view, and clears both
 * in unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class RecordDetailAdapter$RecordDetailViewHolder_ViewBinding implements Unbinder {
  private RecordDetailAdapter.RecordDetailViewHolder target;

  @UiThread
  public RecordDetailAdapter$RecordDetailViewHolder_ViewBinding(RecordDetailAdapter.RecordDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    // The nested list must be a RecyclerView. The holder sets its layout manager and adapter on
    // every bind, so a missing view stops construction here rather than failing on the first bind.
    target.rlvCase = Utils.findRequiredViewAsType(source, R.id.rlv_case, "field 'rlvCase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordDetailAdapter.RecordDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLecturer = null;
    target.rlvCase = null;
  }
}
