/*
 * Builds a two-tab pager for one live room: a member list from AudienceListFragment and the
 * BannedListFragment list, both given the live id from this fragment's arguments. The titles list
 * and the fragment list are matched by index, so a new tab needs entries added to both in the same
 * position. initData does nothing, since each child page loads its own data.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.gaohui.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CompereListFragment extends LazyBaseFragments {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;

    /**
     * 直播ID
     */
    private int getLiveId() {
        // Requires the arguments set by newInstance; a missing key yields 0.
        return getArguments().getInt("live_id");
    }

    public static CompereListFragment newInstance(int liveId) {
        CompereListFragment fragment = new CompereListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("live_id", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_live, null);
    }

    @Override
    public void initView() {
        // 子页面
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        // 标签标题
        List<String> titles = new ArrayList<>();
        titles.add("成员管理");
        titles.add("禁言管理");
        // The second argument is passed through to AudienceListFragment as given.
        list.add(AudienceListFragment.newInstance(getLiveId(),1));
        list.add(BannedListFragment.newInstance(getLiveId()));
        // The child fragment manager ties both pages to this fragment's lifecycle, not the
        // activity's.
        LiveTabViewPagerAdapter adapter = new LiveTabViewPagerAdapter(getChildFragmentManager(), titles, list);
        vpVideo.setAdapter(adapter);
        // Runs after setAdapter so that the tab strip can read the pager's pages.
        xTablayout.setupWithViewPager(vpVideo);
    }

    @Override
    public void initData() {

    }
}
