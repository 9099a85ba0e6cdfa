/*
 * Binds SearchHospitalActivity's ten annotated view fields to views found by id and releases them
 * on unbind. The single-argument constructor uses the decor view of the activity's window as the
 * search root, and the two-argument form lets a caller supply another root. Each lookup throws,
 * naming the field, if the id is absent or the view has the wrong type.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchHospitalActivity_ViewBinding implements Unbinder {
  private SearchHospitalActivity target;

  @UiThread
  public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rllytTitle = Utils.findRequiredViewAsType(source, R.id.rllyt_title, "field 'rllytTitle'", RelativeLayout.class);
    // viewLine is declared as a plain View, so it is looked up without any type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvSubscribe = Utils.findRequiredViewAsType(source, R.id.rlv_subscribe, "field 'rlvSubscribe'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHospitalActivity target = this.target;
    // Guards against unbinding twice: target is set to null below, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbinding is done.
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rllytTitle = null;
    target.viewLine = null;
    target.edtSearch = null;
    target.rlvSubscribe = null;
    target.tvNoData = null;
    target.llytNoData = null;
    target.refreshLayout = null;
  }
}
