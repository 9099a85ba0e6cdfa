/*
 * Hosts two tabs of ExchangeCheckFragment, created with arguments 0 and 1 and titled 审核中 and 已发布,
 * in a ViewPager tied to an XTabLayout. Once the tabs exist, a BadgeView is attached to the second
 * tab's view and stays hidden until showMessageNum sets its number and shows it.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.os.Bundle;
import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.fragment.ExchangeCheckFragment;
import com.gaohui.badgeview.BadgeView;
import com.gaohui.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的交流
 */
public class MyExchangeActivity extends BaseActivity {


    @BindView(R.id.tabsFive)
    XTabLayout tabsFive;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Badge on the second tab; stays null when that tab or its view is not available during
     * initData.
     */
    private BadgeView redNumberBadgeView;
    private List<String> mTabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的交流空间");
        ArrayList<LazyBaseFragments> mFragments = new ArrayList<>();

        mTabNames.add("审核中");
        mTabNames.add("已发布");
        mFragments.add(ExchangeCheckFragment.newInstance(0));
        mFragments.add(ExchangeCheckFragment.newInstance(1));

        // Names and fragments are paired by index, so both lists must be filled in the same order.
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragments));
        tabsFive.setupWithViewPager(vpContent);
        // setupWithViewPager has to run first, because the tabs it creates are what getTabAt
        // reads.
        if (redNumberBadgeView == null) {
            XTabLayout.Tab tabAt = tabsFive.getTabAt(1);
            if (tabAt == null || null == tabAt.getTabView()) {
                return;
            }
            redNumberBadgeView = new BadgeView(this, tabAt.getTabView());
            redNumberBadgeView.setBadgePosition(7);
            redNumberBadgeView.setBadgeMargin(ScreenUtils.dip2px(this, 8.0F), 0);
            redNumberBadgeView.setContainerMargin(0, 0, 0, 0);
            redNumberBadgeView.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Expects the badge made in initData; the count is shown as plain text.
     */
    public void showMessageNum(int msgCount){
        redNumberBadgeView.setText(msgCount + "");
        redNumberBadgeView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
