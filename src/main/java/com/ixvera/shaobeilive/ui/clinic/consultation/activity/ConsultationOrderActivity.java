/*
 * Two-tab screen for consultation orders. A ViewPager holds ConsultationOrderFragment instances
 * for status 0 and 1, and the tab layout follows the pager.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.clinic.consultation.fragment.ConsultationOrderFragment;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.gaohui.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:会诊订单
 */
public class ConsultationOrderActivity extends BaseActivity {

    @BindView(R.id.tabsFive)
    XTabLayout tabsFive;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private List<String> mTabNames = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        // Uses the activity_group_chat layout, which supplies the tabsFive and vp_content views
        // bound above.
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initData(Bundle bundle) {
        initTitle("会诊订单");
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        // Tab names and fragments are added in the same order, so tab i labels the fragment
        // created with newInstance(i).
        mTabNames.add("待支付");
        mTabNames.add("已完成");
        list.add(ConsultationOrderFragment.newInstance(0));
        list.add(ConsultationOrderFragment.newInstance(1));
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(),
                mTabNames, list));
        // Must come after setAdapter, so the tabs take their count and titles from the adapter.
        tabsFive.setupWithViewPager(vpContent);
    }


}
