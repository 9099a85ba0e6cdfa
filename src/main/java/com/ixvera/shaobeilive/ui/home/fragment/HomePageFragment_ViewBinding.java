/*
 * Links HomePageFragment's list and refresh layout fields to views found by id under the given
 * root. The required lookups throw if a view is missing or has the wrong type. unbind clears both
 * fields, and a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // target is set to null by the first unbind, so this check rejects any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLayout = null;
        target.srlLayout = null;
    }
}
