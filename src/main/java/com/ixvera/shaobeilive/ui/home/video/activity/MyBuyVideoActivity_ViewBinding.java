/*
 * Assigns MyBuyVideoActivity's search field, grid, refresh layout and empty-state view from views
 * found by id. Each lookup requires the view to exist with the stated type. The one-argument
 * constructor searches the activity's whole window through its decor view. unbind nulls the four
 * fields and throws if called a second time.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBuyVideoActivity_ViewBinding implements Unbinder {
  private MyBuyVideoActivity target;

  @UiThread
  public MyBuyVideoActivity_ViewBinding(MyBuyVideoActivity target) {
    // Uses the decor view so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyVideoActivity_ViewBinding(MyBuyVideoActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBuyVideoActivity target = this.target;
    // target doubles as the bound flag; it is null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
  }
}
