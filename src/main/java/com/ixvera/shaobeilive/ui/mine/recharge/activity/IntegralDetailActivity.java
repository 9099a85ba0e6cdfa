/*
 * Shows an integral total from the "integral" extra above two tabs, each an IntegralDetailFragment
 * created with type 1 or 2, paged in a ViewPager linked to an XTabLayout. The screen draws under a
 * transparent status bar and offsets its content with a spacer view sized to the real status-bar
 * height. Tapping the back row finishes it.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.mine.recharge.fragment.IntegralDetailFragment;
import com.gaohui.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_integral)
    ViewPager vpIntegral;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected int getStatusBarColor() {
        // Transparent so the header shows behind the status bar; the spacer set in initData keeps
        // content from sliding under it.
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取积分
     */
    private String getIntegral() {
        return getIntent().getStringExtra("integral");
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // Gives the spacer exactly the device's status-bar height so the title row sits just below
        // it.
        statusBarView.getLayoutParams().height=statusBarHeight;
        // Concatenating with "" turns a missing extra into the text "null" rather than an empty
        // view.
        tvIntegral.setText(""+getIntegral());
        ArrayList<LazyBaseFragments> mMultipleFragment = new ArrayList<>();
        List<String> mMultipleTitles = new ArrayList<>();
        // Titles and fragments are matched by index: "其他收入" pairs with type 1 and "礼物收入" with type
        // 2. Both lists must keep the same length and order.
        mMultipleTitles.add("其他收入");
        mMultipleTitles.add("礼物收入");
        mMultipleFragment.add(IntegralDetailFragment.newInstance(1));
        mMultipleFragment.add(IntegralDetailFragment.newInstance(2));
        LiveTabViewPagerAdapter viewPagerAdapter = new LiveTabViewPagerAdapter(
                getSupportFragmentManager(),
                mMultipleTitles,
                mMultipleFragment);
        vpIntegral.setAdapter(viewPagerAdapter);
        // Builds the tabs from the adapter's page titles, so tab labels follow mMultipleTitles.
        xTablayout.setupWithViewPager(vpIntegral);
        vpIntegral.setCurrentItem(0);

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
