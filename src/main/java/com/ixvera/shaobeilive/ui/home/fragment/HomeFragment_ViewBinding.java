/*
 * Links HomeFragment's four bound view fields to views found by id under the given root. The
 * required lookups throw if an id is missing or the view has the wrong type. unbind clears the
 * fields so the fragment no longer holds views. It can run only once per binding.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.rlvHome = Utils.findRequiredViewAsType(source, R.id.rlv_home, "field 'rlvHome'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rlytStudy = Utils.findRequiredViewAsType(source, R.id.rlyt_study_1, "field 'rlytStudy'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled after the first unbind, so a second call fails here instead of clearing
        // things silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.rlvHome = null;
        target.banner = null;
        target.rlytStudy = null;
    }
}
