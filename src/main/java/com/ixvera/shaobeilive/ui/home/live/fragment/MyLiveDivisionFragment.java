/*
 * Shows two tabs, "正在直播" and "即将开播", each backed by a MyLiveDivisionItemFragment, in a pager
 * linked to a tab bar. Titles and fragments are paired by list index, so both lists must keep the
 * same order. Child fragments are created with the child fragment manager and passed to the pager
 * adapter.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.gaohui.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLiveDivisionFragment extends LazyBaseFragments {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    NoScrollViewPager vpVideo;

    /**
     * The arguments Bundle is empty, because this fragment needs no parameters.
     */
    public static MyLiveDivisionFragment newInstance() {
        MyLiveDivisionFragment fragment = new MyLiveDivisionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_live, null);
    }

    @Override
    public void initView() {
        List<String> tabStrList = new ArrayList<>();
        ArrayList<LazyBaseFragments> fragmentList = new ArrayList<>();
        tabStrList.add("正在直播");
        tabStrList.add("即将开播");
        // The first tab's fragment gets 1 and the second gets 0, matching the title order above.
        fragmentList.add(MyLiveDivisionItemFragment.newInstance(1));
        fragmentList.add(MyLiveDivisionItemFragment.newInstance(0));
        LiveTabViewPagerAdapter mLiveTabViewPagerAdapter = new LiveTabViewPagerAdapter(getChildFragmentManager(), tabStrList, fragmentList);
        vpVideo.setAdapter(mLiveTabViewPagerAdapter);
        // Links the tab bar to the pager so that selecting a tab and changing pages stay in step.
        xTablayout.setupWithViewPager(vpVideo);
    }

    @Override
    public void initData() {

    }
}
