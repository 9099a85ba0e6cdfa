/*
 * Builds a tabbed pager of health categories. initData posts one request, and each returned
 * category becomes a tab title plus a HealthyTypeFragment created from that category. When the
 * list is empty or null, or the request fails, no adapter is set and no tabs appear.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HealthyLibraryFragment extends LazyBaseFragments {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab titles, filled in the same order as the fragment list, so title i belongs to page i. New
     * titles are appended to this list rather than replacing it.
     */
    private List<String> mTabNames = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_healthy_library,null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The category request runs from initData, with nothing prepared in initView beforehand.
        getData();
    }

    private void getData(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_ACTE_TWO)
                .form()
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ExChangeTypeBean> mExChangeTypeBeans = JSONUtils.jsonString2Beans(data, ExChangeTypeBean.class);
                        if (mExChangeTypeBeans!=null&&mExChangeTypeBeans.size()>0){
                            List<LazyBaseFragments> mFragments = new ArrayList<>();
                            for (int i = 0; i < mExChangeTypeBeans.size(); i++) {
                                // The name and the fragment come from the same category in the
                                // same loop pass, which keeps the adapter's titles and pages
                                // aligned by position.
                                mTabNames.add(mExChangeTypeBeans.get(i).getName());
                                mFragments.add(HealthyTypeFragment.newInstance(mExChangeTypeBeans.get(i)));
                            }
                            // Up to five categories share the width as fixed tabs; six or more
                            // scroll. For example, 4 categories give fixed tabs and 7 give
                            // scrollable ones.
                            if (mExChangeTypeBeans.size()<=5){
                                xTablayout.setTabMode(XTabLayout.MODE_FIXED);
                            }else {
                                xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                            }
                            // The child fragment manager is used because the category pages live
                            // inside this fragment.
                            vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(),mTabNames,mFragments));
                            // The tab layout takes its tabs from the pager's adapter, so this call
                            // runs after setAdapter.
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
}
