/*
 * Connects RecordDetailActivity's three annotated view fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup fails with an exception naming the field if the id is missing or the view has the wrong
 * type. unbind may run only once: a second call throws because target has already been set to
 * null.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.rlvRecordDetail = Utils.findRequiredViewAsType(source, R.id.rlv_record_detail, "field 'rlvRecordDetail'", RecyclerView.class);
    target.tv_binglipingfen = Utils.findRequiredViewAsType(source, R.id.tv_binglipingfen, "field 'tv_binglipingfen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.rlvRecordDetail = null;
    target.tv_binglipingfen = null;
  }
}
