/*
 * Fills ShapeRecordActivity's four annotated fields from a root view. When no root is given, the
 * root is the window's decor view. Each lookup is a required find that checks the type. No click
 * listeners are set, so unbind only nulls the fields.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShapeRecordActivity_ViewBinding implements Unbinder {
  private ShapeRecordActivity target;

  public ShapeRecordActivity_ViewBinding(ShapeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShapeRecordActivity_ViewBinding(ShapeRecordActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvShape = Utils.findRequiredViewAsType(source, R.id.rlv_shape, "field 'rlvShape'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShapeRecordActivity target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rlvShape = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
