/*
 * Shows two tabs in a ViewPager linked to an XTabLayout; each tab is a MightVideoFragment built
 * with index 0 or 1. A back button finishes the activity. initData fills the title list and the
 * fragment list in the same order, then attaches the pager to the tab strip and selects the first
 * tab.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.video.frag.MightVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class MightVideoActivty extends BaseActivity {


    /**
     * The title at each index labels the fragment at the same index in the list built by initData.
     */
    private List<String> mTabNames = new ArrayList<>();
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<LazyBaseFragments> mFragments = new ArrayList<>();
        mTabNames.add("免费");
        mTabNames.add("精品");
        mFragments.add(MightVideoFragment.newInstance(0));
        mFragments.add(MightVideoFragment.newInstance(1));
        // The adapter receives the titles and fragments as parallel lists, so their sizes and
        // order must match.
        LiveTabViewPagerAdapter viewPagerAdapter = new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragments);
        vpVideo.setAdapter(viewPagerAdapter);
        // setupWithViewPager must follow setAdapter so the tab strip can read the titles from the
        // pager's adapter.
        xTablayout.setupWithViewPager(vpVideo);
        vpVideo.setCurrentItem(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_might_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the tab layout, the pager and the iv_back click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
