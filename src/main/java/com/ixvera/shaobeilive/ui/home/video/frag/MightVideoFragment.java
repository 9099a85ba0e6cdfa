/*
 * Shows a tabbed pager of video categories, with one VideoFragment per category plus a leading
 * entry with id 0. newInstance stores the is_free flag in the arguments. initData posts a category
 * request, and on success the callback builds tab titles and fragments in matching order, picks
 * the tab mode, attaches the adapter and links the tabs to the pager. Errors and network failures
 * just show a toast.
 */
package com.ixvera.shaobeilive.ui.home.video.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.VideoCateListBean;
import com.ixvera.shaobeilive.ui.home.fragment.VideoFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我可能感兴趣的视频
 */
public class MightVideoFragment extends LazyBaseFragments {

    /**
     * Both views are assigned by MightVideoFragment_ViewBinding by view id, and both are used
     * inside the success callback.
     */
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;

    /**
     * Tab titles are kept in the same order as the fragment list, so the adapter pairs title i
     * with fragment i. The list is appended to, not reset, on each successful load.
     */
    private List<String> mTabNames = new ArrayList<>();

    /**
     * is_free is kept in the arguments Bundle so it outlives fragment recreation. getCateListData
     * reads it back and passes it on to every category fragment.
     */
    public static MightVideoFragment newInstance(int is_free) {
        MightVideoFragment fragment = new MightVideoFragment();
        // 传递参数
        Bundle bundle = new Bundle();
        bundle.putInt("is_free", is_free);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_might_video, null);
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        getCateListData();
    }


    /**
     * 获取视频分类数据
     */
    private void getCateListData() {
        // This falls back to 0 when the argument was never set.
        int is_free = getArguments().getInt("is_free", 0);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CATE_LIST)
                .isLoading(true)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        List<VideoCateListBean> videoCateListBeans = JSONUtils.jsonString2Beans(data, VideoCateListBean.class);
                        // With an empty or unparsable category list no adapter is set, so the pager
                        // stays empty and no tabs are shown.
                        if (videoCateListBeans != null && videoCateListBeans.size() > 0) {
                            // Prepends a "全部" entry with id 0, so a response of 4 categories
                            // yields 5 tabs, with the added one first.
                            VideoCateListBean videoCateListBean = new VideoCateListBean();
                            videoCateListBean.setId(0);
                            videoCateListBean.setTitle("全部");
                            videoCateListBeans.add(0, videoCateListBean);
                            List<LazyBaseFragments> mFragments = new ArrayList<>();
                            for (int i = 0; i < videoCateListBeans.size(); i++) {
                                mTabNames.add(videoCateListBeans.get(i).getTitle() + "");
                                // Each page gets the same is_free flag together with its own
                                // category id.
                                VideoFragment fragment = VideoFragment.newInstance(is_free,videoCateListBeans.get(i).getId());
                                mFragments.add(fragment);
                            }
                            // The count includes the added entry. For example, 4 server categories
                            // give 5 tabs and fixed mode, while 5 give 6 tabs and scrollable mode.
                            if (videoCateListBeans.size() <=5){
                                xTablayout.setTabMode(XTabLayout.MODE_FIXED);
                            }else {
                                xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                            }
                            LiveTabViewPagerAdapter liveTabViewPagerAdapter = new LiveTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragments);
                            vpVideo.setAdapter(liveTabViewPagerAdapter);
                            // The tabs are linked after the adapter is set, so they can be built
                            // from the adapter's pages and titles.
                            xTablayout.setupWithViewPager(vpVideo);
                            vpVideo.setCurrentItem(0);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络请求失败");
                    }
                });
    }
}
