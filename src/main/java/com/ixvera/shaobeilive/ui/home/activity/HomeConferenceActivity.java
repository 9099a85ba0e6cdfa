/*
 * Shows activity conferences as three status tabs, each backed by a ConferenceFragment, with a
 * filter popup opened from the title bar. initData builds the tabs and starts loading filter
 * categories in the background. The right title works as a two-state toggle: 筛选 opens the popup
 * and changes to 取消, and 取消 hides it again. getTab loads the categories that feed the popup, and
 * the popup's submit callback switches to the chosen tab and tells that fragment to refresh.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.TabBean;
import com.ixvera.shaobeilive.ui.home.fragment.ConferenceFragment;
import com.ixvera.shaobeilive.widget.ScreenPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeConferenceActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_live)
    ViewPager vpLive;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.spv_filter)
    ScreenPopup spvFilter;
    /**
     * Tab labels, kept parallel to mFragmentList so that index i names fragment i.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Filter categories from the server. The list stays empty until getTab succeeds and is
     * requested again on the next filter click while it is empty.
     */
    private List<TabBean> mCateBeanList = new ArrayList<>();
    private ArrayList<LazyBaseFragments> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_conference;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("活动会议");
        rightTitle.setText("筛选");

        // Preloads categories without showing the popup, so the first filter click can usually
        // open it at once.
        getTab(false);

        mTabNames.add("未开始");
        mTabNames.add("已开始");
        mTabNames.add("已结束");
        for (int i = 0; i < mTabNames.size(); i++) {
            // The fragment for tab i is created with i + 1, so the three tabs get 1, 2 and 3 in
            // label order.
            ConferenceFragment fragment = ConferenceFragment.newInstance(i + 1);
            mFragmentList.add(fragment);
        }
        vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        xTablayout.setupWithViewPager(vpLive);
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        // The current title text holds the toggle state, so changing either label string breaks
        // this check.
        String title = rightTitle.getText().toString();
        if (title.equals("筛选")) {
            // If the categories have not arrived yet, they are fetched and the popup opens when
            // they do.
            if (mCateBeanList == null || mCateBeanList.size() == 0) {
                getTab(true);
            } else {
                showFilterDialog();
            }
        } else if (title.equals("取消")) {
            spvFilter.setVisibility(View.GONE);
            rightTitle.setText("筛选");
        }
    }

    private void showFilterDialog() {
        rightTitle.setText("取消");
        spvFilter.setVisibility(View.VISIBLE);
    }

    /**
     * isNeedShow decides whether the popup opens after a successful load. Errors and failures do
     * nothing, which leaves the category list as it was.
     */
    private void getTab(boolean isNeedShow) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_CONFERENCE_CATE)
                .isLoading(false)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Replaces the category list and fills the popup with it through setData.
                        mCateBeanList = JSONUtils.jsonString2Beans(data, TabBean.class);
                        spvFilter.setData(mCateBeanList, new ScreenPopup.OnScreenCallback() {
                            @Override
                            public void submit(String title, String type, int position, String score) {
                                // position serves both as the pager page and as an index into
                                // mFragmentList, so it must be 0 to 2.
                                vpLive.setCurrentItem(position);
                                ((ConferenceFragment) mFragmentList.get(position)).refresh(type, title, score);
                                rightTitle.setText("筛选");
                            }

                            @Override
                            public void cancel() {
                                rightTitle.setText("筛选");
                            }
                        });
                        if (isNeedShow) {
                            showFilterDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
