/*
 * Shows three tabs of LiveVideoFragment in a pager, with the tab strip linked to that pager.
 * initData builds the tab titles and the fragments in one loop over the same indexes, so title i
 * and fragment i always match. It then hands both lists to one adapter. Each fragment learns its
 * tab position only through the "type" argument.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.fragment.LiveVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_live)
    ViewPager vpLive;


    /**
     * Tab titles; the loop below creates one fragment per entry, so adding a title adds a tab and
     * its fragment.
     */
    private List<String> mTabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("直播专区");
        List<LazyBaseFragments> fragments = new ArrayList<>();
        mTabNames.add("正在直播");
        mTabNames.add("即将开播");
        mTabNames.add("直播回放");
        for (int i = 0; i < mTabNames.size(); i++) {
            Bundle bundle = new Bundle();
            // Type follows the title order: 0 for the first title, 1 for the second and 2 for the
            // third, so reordering the titles changes which type each fragment receives.
            bundle.putInt("type",i);
            LiveVideoFragment liveVideoFragment = new LiveVideoFragment();
            liveVideoFragment.setArguments(bundle);
            fragments.add(liveVideoFragment);
        }
        // The title list and the fragment list passed here both have three entries, built in
        // matching order.
        vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragments));
        // 将TabLayout和ViewPager关联起来。
        xTablayout.setupWithViewPager(vpLive);
    }
}
