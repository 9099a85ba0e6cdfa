/*
 * Connects TreatActivity's annotated view fields to the views in its layout and clears them again
 * on unbind.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class TreatActivity_ViewBinding implements Unbinder {
  private TreatActivity target;

  public TreatActivity_ViewBinding(TreatActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public TreatActivity_ViewBinding(TreatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvSearch = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'rlvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TreatActivity target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpLive = null;
    target.edtSearch = null;
    target.llytNoData = null;
    target.rlvSearch = null;
  }
}
