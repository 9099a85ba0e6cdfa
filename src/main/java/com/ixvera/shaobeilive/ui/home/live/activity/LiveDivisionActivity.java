/*
 * Hosts two tabs over a ViewPager, each a LiveDivisionFragment created with a different number (1
 * and 2), titled from mTabNames and linked to the XTabLayout. initData builds the fragment list
 * and the adapter. setCorner forwards two counts to the fragment chosen by position, and the back
 * button finishes the activity.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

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
import com.ixvera.shaobeilive.ui.home.live.fragment.LiveDivisionFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveDivisionActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;

    /**
     * initData appends to this list, so a second initData call on the same instance would add
     * duplicate titles.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Kept so setCorner can reach both pages; both stay null until initData runs.
     */
    private LiveDivisionFragment mDivisionFragment,mLiveDivisionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<LazyBaseFragments> fragments = new ArrayList<LazyBaseFragments>();
        mTabNames.add("免费");
        mTabNames.add("精品");
        mDivisionFragment = LiveDivisionFragment.newInstance(1);
        mLiveDivisionFragment = LiveDivisionFragment.newInstance(2);
        fragments.add(mDivisionFragment);
        fragments.add(mLiveDivisionFragment);
        LiveTabViewPagerAdapter tabPageIndicatorAdapter =
                new LiveTabViewPagerAdapter(getSupportFragmentManager(),mTabNames,fragments);
        vpVideo.setAdapter(tabPageIndicatorAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages.
        xTablayout.setupWithViewPager(vpVideo);
        vpVideo.setCurrentItem(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_might_video;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Position 1 goes to the fragment made with 1, and any other value, such as 0 or 2, goes to
     * the one made with 2. The null checks skip calls made before initData.
     */
    public void setCorner(int position,int leftNum,int rightNum) {
        if (position==1){
            if (mDivisionFragment!=null){
                mDivisionFragment.setCornerCount(leftNum,rightNum);
            }
        }else{
            if (mLiveDivisionFragment!=null){
                mLiveDivisionFragment.setCornerCount(leftNum,rightNum);
            }
        }
    }
}
