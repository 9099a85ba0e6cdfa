package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gaohui.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.mine.fragment.CollectFragment;
import com.ixvera.shaobeilive.ui.mine.fragment.CollectLiveFragment;
import com.ixvera.shaobeilive.ui.mine.fragment.CollectMeetingFragment;
import com.ixvera.shaobeilive.ui.mine.fragment.CollectTeachingFragment;
import com.ixvera.shaobeilive.ui.mine.fragment.CollectVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏, one tab per kind. The live, video and teaching tabs send the favourite type of the
 * collect toggle (CHANGE_FAV: 1 video, 3 live; 2 is taken for teaching); meetings and articles
 * come from the older collection list.
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的收藏");
        List<String> titles = new ArrayList<>();
        List<LazyBaseFragments> fragments = new ArrayList<>();
        titles.add("直播");
        fragments.add(CollectLiveFragment.newInstance(3));
        titles.add("视频");
        fragments.add(CollectVideoFragment.newInstance(1));
        titles.add("健教");
        fragments.add(CollectTeachingFragment.newInstance(2));
        titles.add("会议");
        fragments.add(CollectMeetingFragment.newInstance(3));
        titles.add("文章");
        CollectFragment articles = new CollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("collect", 0);
        articles.setArguments(bundle);
        fragments.add(articles);
        vpLayout.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        xTablayout.setupWithViewPager(vpLayout);
    }
}
