/*
 * Hosts two tabbed pages for one live session: a member-management list and a mute-management
 * list. newInstance stores the live id in the arguments bundle, and initView reads it back to
 * build both child pages. It then links the tab strip to the pager.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人列表
 *
 */
public class HXCompereListFragment extends LazyBaseFragments {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    NoScrollViewPager vpVideo;

    /**
     * This only works on an instance created through newInstance, since getArguments is otherwise
     * null. Bundle.getInt returns 0 when the key is absent.
     */
    private int getLiveId() {
        return getArguments().getInt("live_id");
    }

    public static HXCompereListFragment newInstance(int liveId) {
        HXCompereListFragment fragment = new HXCompereListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("live_id", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's root layout parameters are not applied
        // against a container.
        return inflater.inflate(R.layout.frag_compere_list, null);
    }

    @Override
    public void initView() {
        // titles and fragments are filled in parallel, so index 0 of each forms the first tab and
        // index 1 the second; adding a page needs an entry in both lists.
        ArrayList<LazyBaseFragments> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("成员管理");
        titles.add("禁言管理");
        fragments.add(HXAudienceListFragment.newInstance(getLiveId(), 1));
        fragments.add(HXBannedListFragment.newInstance(getLiveId()));
        // Uses the child fragment manager so the two pages are owned by, and live and die with,
        // this fragment rather than the hosting activity.
        vpVideo.setAdapter(new LiveTabViewPagerAdapter(getChildFragmentManager(), titles, fragments));
        // Runs after the adapter is set, so the tab strip is built from the two pages and titles
        // just supplied.
        xTablayout.setupWithViewPager(vpVideo);
    }

    @Override
    public void initData() {

    }
}
