/*
 * Assigns the fragment's list, refresh layout and empty-state view fields from views found by id
 * under the given root. Each lookup requires the view to exist and have the stated type. unbind
 * nulls those fields and uses target as its bound flag, so a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLiveDivisionItemFragment_ViewBinding implements Unbinder {
  private MyLiveDivisionItemFragment target;

  @UiThread
  public MyLiveDivisionItemFragment_ViewBinding(MyLiveDivisionItemFragment target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLiveDivisionItemFragment target = this.target;
    // A null target means unbind already ran; the fields were cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
  }
}
