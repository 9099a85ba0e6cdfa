/*
 * Builds the two-tab pager in initData. The tab titles and their ApplyFragment instances are
 * collected in matching order and passed together to LiveTabViewPagerAdapter. The XTabLayout is
 * then tied to the ViewPager.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gaohui.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.mine.fragment.ApplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲课申请: the lives and the meetings applied for, one ApplyFragment tab each ("apply" 0 and 1).
 */
public class TeachActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teach;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("讲课申请");
        // Titles and fragments are added in pairs, so index i in both lists is the same tab;
        // adding one without the other would shift every later title.
        List<String> titles = new ArrayList<>();
        List<LazyBaseFragments> fragments = new ArrayList<>();
        titles.add("直播");
        fragments.add(newApplyFragment(0));
        titles.add("会议");
        fragments.add(newApplyFragment(1));
        vpLayout.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        xTablayout.setupWithViewPager(vpLayout);
    }

    /**
     * The mode goes into the arguments Bundle rather than a field, because the system re-creates
     * fragments through their no-argument constructor and keeps only their arguments.
     */
    private static ApplyFragment newApplyFragment(int apply) {
        ApplyFragment fragment = new ApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("apply", apply);
        fragment.setArguments(bundle);
        return fragment;
    }
}
