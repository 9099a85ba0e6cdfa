/*
 * Hosts a three-tab pager of HealthFragment pages and shows the middle tab first. Each page gets
 * its tab index under type. The first two pages also get an ArticleType under data_key, and the
 * third gets only the index. A tab listener sends a selection of tab 0 or 2 to the login screen
 * and back to tab 1 when LoginCheckUtils.check() returns true.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ArticleType;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class TeachingFragment extends LazyBaseFragments {

    private static final String TAG = "DiscountFragment";
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_live)
    ViewPager vpLive;
    /**
     * Tab titles; their order fixes each page's index and which ArticleType it receives.
     */
    private List<String> mTabNames = new ArrayList<>();


    public TeachingFragment() {
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_teaching, null);
        return mRootView;
    }

    @Override
    public void initView() {
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        mTabNames.add("我的健教");
        mTabNames.add("健教库");
        mTabNames.add("健教咨询");
        // Example: i runs 0, 1, 2; page 0 gets MY_HEALTHY_ARTICLE, page 1 gets
        // HEALTHY_LIB_ARTICLE, and page 2 gets no data_key.
        for (int i = 0; i < mTabNames.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            if (i == 0) {
                bundle.putSerializable("data_key", ArticleType.MY_HEALTHY_ARTICLE);
            } else if (i == 1) {
                bundle.putSerializable("data_key", ArticleType.HEALTHY_LIB_ARTICLE);
            }
            HealthFragment fragment = new HealthFragment();
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpLive.setAdapter(new LiveTabViewPagerAdapter(getChildFragmentManager(), mTabNames, list));
        xTablayout.setupWithViewPager(vpLive);
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tabs 0 and 2 need a login; otherwise fall back to tab 1
                if ((tab.getPosition() == 0 || tab.getPosition() == 2) && LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    // Falls back to tab 1, the only tab this listener never sends to login.
                    vpLive.setCurrentItem(1);
                    return;
                }
                vpLive.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The first page shown is tab 1, so the login check is not met on first display.
        vpLive.setCurrentItem(1);
    }

    @Override
    public void initData() {

    }


}
