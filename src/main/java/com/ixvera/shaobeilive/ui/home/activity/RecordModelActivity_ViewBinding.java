/*
 * Links RecordModelActivity's list field and empty-state layout field to views by id, using the
 * decor view when no source view is given. A missing id or a wrong view type throws at bind time,
 * with the field name in the message. unbind nulls both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class RecordModelActivity_ViewBinding implements Unbinder {
  private RecordModelActivity target;

  @UiThread
  public RecordModelActivity_ViewBinding(RecordModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordModelActivity_ViewBinding(RecordModelActivity target, View source) {
    this.target = target;

    target.rlvRecordModel = Utils.findRequiredViewAsType(source, R.id.rlv_record_model, "field 'rlvRecordModel'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecordModel = null;
    target.llytNoData = null;
  }
}
