/*
 * Shows the health-education library as tabs, one page per category fetched from the server.
 * getData posts with no parameters. For each returned category it adds the category name to
 * mTabNames and a HealthyTeacherLibrayFragment created with its id, both at the same index, so tab
 * titles and pages stay paired. The pager and tab strip are set up only when at least one category
 * arrives. An empty list, an error or a failure leaves the screen without tabs.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;
import com.ixvera.shaobeilive.ui.home.exchange.fragment.HealthyTeacherLibrayFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 健教库
 */
public class HealthyTeacherLibrayActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab titles in category order; entry i names fragment i in the pager.
     */
    private List<String> mTabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthy_teacher_libray;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("健教库");
        getData();
    }


    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_ACTE_TWO)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null or empty parse result skips all setup, so the pager keeps no
                        // adapter.
                        List<ExChangeTypeBean> hotTypeList = JSONUtils.jsonString2Beans(data, ExChangeTypeBean.class);
                        if (hotTypeList != null && hotTypeList.size() > 0) {
                            List<LazyBaseFragments> fragmentList = new ArrayList<>();
                            for (int i = 0; i < hotTypeList.size(); i++) {
                                mTabNames.add(hotTypeList.get(i).getName());
                                fragmentList.add(HealthyTeacherLibrayFragment.newInstance(hotTypeList.get(i).getId()));
                            }
                            // The names and fragments are added in one loop, so their lists have
                            // equal length when handed to the adapter.
                            vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
                            // Links the tab strip to the pager so selecting a tab or swiping a
                            // page keeps the two in step.
                            xTablayout.setupWithViewPager(vpContent);

                        }

                    }


                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
