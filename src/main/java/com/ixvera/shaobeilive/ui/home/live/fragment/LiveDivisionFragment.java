/*
 * Hosts a four-tab pager of LiveDivisionItemFragment pages, each built from this fragment's type
 * argument and a status code, and marks two of the tabs with count badges. initData fills the tab
 * titles and pages, links the tab strip to the pager and attaches badges to the second and third
 * tabs. It then starts two asynchronous count requests. Each response passes its status and total
 * to setCornerCount, which picks the badge by status and shows the count, capped at 99+, or hides
 * it.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.LiveClassifyCountBean;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.gaohui.badgeview.BadgeView;
import com.gaohui.xtablayout.XTabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * 主页直播
 * */
public class LiveDivisionFragment extends LazyBaseFragments {

    /**
     * Filled by the matching binding class from ids in the inflated layout.
     */
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    NoScrollViewPager vpVideo;
    /**
     * Tab titles in display order; the pages added in initData follow the same order, so index i
     * here names page i.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Badge on tab 1, the live-now tab, updated from status 1 counts.
     */
    private BadgeView numberBadgeView;
    /**
     * Badge on tab 2, the upcoming tab, updated from status 0 counts.
     */
    private BadgeView redNumberBadgeView;

    /**
     * Reads the value stored by newInstance, so the fragment must be created through newInstance
     * for its arguments to exist.
     */
    private int getType() {
        Bundle bundle = getArguments();
        return bundle.getInt("type");
    }

    public static LiveDivisionFragment newInstance(int type) {
        LiveDivisionFragment fragment = new LiveDivisionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are not applied at this
        // point.
        return inflater.inflate(R.layout.frag_live, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        vpVideo.setNoScroll(false);
        List<LazyBaseFragments> fragments = new ArrayList<>();
        mTabNames.add("全部");
        mTabNames.add("正在直播");
        mTabNames.add("即将开播");
        mTabNames.add("直播回放");

        // 状态：5 全部，1 正在直播，0 即将开播，3 直播回放
        fragments.add(LiveDivisionItemFragment.newInstance(getType(), 5));
        fragments.add(LiveDivisionItemFragment.newInstance(getType(), 1));
        fragments.add(LiveDivisionItemFragment.newInstance(getType(), 0));
        fragments.add(LiveDivisionItemFragment.newInstance(getType(), 3));
        // The adapter receives the titles and the pages as two parallel lists built in matching
        // order above.
        LiveTabViewPagerAdapter liveFragmentAdapter = new LiveTabViewPagerAdapter(getChildFragmentManager(), mTabNames, fragments);
        vpVideo.setAdapter(liveFragmentAdapter);
        // This creates the tabs from the pager's adapter, which is why the badges below are
        // attached only after this call.
        xTablayout.setupWithViewPager(vpVideo);
        vpVideo.setCurrentItem(0);

        // Guarded so the badge is made only once; if tab 1 has no view, no badge is created and
        // the field stays null.
        if (numberBadgeView == null) {
            XTabLayout.Tab tabAt = xTablayout.getTabAt(1);
            if (tabAt != null && tabAt.getTabView() != null) {
                numberBadgeView = new BadgeView(mContext, tabAt.getTabView());
                numberBadgeView.setBadgePosition(7);
                numberBadgeView.setBadgeMargin(ScreenUtils.dip2px(mContext, 8), 0);
                // 内容的位置
                numberBadgeView.setContainerMargin(0, 0, 0, 0);
                numberBadgeView.setGravity(Gravity.CENTER);
            }
        }
        // Same setup for tab 2, the upcoming tab.
        if (redNumberBadgeView == null) {
            XTabLayout.Tab tabAt = xTablayout.getTabAt(2);
            if (tabAt != null && tabAt.getTabView() != null) {
                redNumberBadgeView = new BadgeView(mContext, tabAt.getTabView());
                redNumberBadgeView.setBadgePosition(7);
                redNumberBadgeView.setBadgeMargin(ScreenUtils.dip2px(mContext, 8), 0);
                // 内容的位置
                redNumberBadgeView.setContainerMargin(0, 0, 0, 0);
                redNumberBadgeView.setGravity(Gravity.CENTER);
            }
        }
        // 获取即将开播数量
        getLiveClassifyCount(0);
        // 获取正在直播数量
        getLiveClassifyCount(1);
    }

    /**
     * @Description 数量
     */
    private void getLiveClassifyCount(int status) {
        // Posts status and the fragment's type as form fields and handles the reply in a callback,
        // so the two calls from initData may finish in either order. Each reply touches only the
        // badge for its own status.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_CATE_LIST_COUNT)
                .addParam("status", status)
                .addParam("type", getType())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // If the data does not parse to a bean, the badge is left unchanged.
                        LiveClassifyCountBean classifyCountBean = JSONUtils.jsonString2Bean(data, LiveClassifyCountBean.class);
                        if (classifyCountBean != null) {
                            setCornerCount(status,classifyCountBean.getTotalCount());
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors are shown as a toast; transport failures below are
                        // ignored and also leave the badge as it was.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    /**
     * Chooses the badge by status: 1 updates numberBadgeView, 0 updates redNumberBadgeView, and
     * any other status is ignored. For example, 42 shows '42', 150 shows '99+', and 0 or a
     * negative total hides the badge. The chosen badge must have been created in initData.
     */
    public void setCornerCount(int status, int number){
        if (status == 1) {
            if (number > 0 && number <= 99) {
                numberBadgeView.setText(number + "");
                numberBadgeView.show();
            } else if (number > 99) {
                numberBadgeView.setText("99+");
                numberBadgeView.show();
            } else {
                numberBadgeView.hide();
            }
        } else if (status == 0) {
            if (number > 0 && number <= 99) {
                redNumberBadgeView.setText(number + "");
                redNumberBadgeView.show();
            } else if (number > 99) {
                redNumberBadgeView.setText("99+");
                redNumberBadgeView.show();
            } else {
                redNumberBadgeView.hide();
            }
        }
    }

}
