/*
 * Drives a paged home list in which each section lives in one of seven HomeBean slots with a fixed
 * index. The slots are 0 banners, 1 live plus the live count, 2 interflow plus the comment count,
 * 3 meeting, 4 work, 5 medicine and 6 videos. The requests chain. banner fills slot 0 and then
 * calls getHomeData. getHomeData fills slots 1 to 5 and then calls getHomeVideoData, which fills
 * slot 6. Refresh, load-more and onResume also start getHomeData together with getHomeMsgCount.
 * mPage is shared by all of them: only the video request sends it, and every callback reads it to
 * choose which indicator to close.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.home.adapter.HomePageAdapter;
import com.ixvera.shaobeilive.ui.home.bean.BannerBean;
import com.ixvera.shaobeilive.ui.home.bean.HomeBean;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomePageFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private HomePageAdapter mHomePageAdapter;

    /**
     * mPage is 1 for a fresh load. It is reset by refresh and onResume and goes up by one on each
     * load-more.
     */
    private int mPage = 1;
    /**
     * The list must hold seven entries before any callback runs, because the callbacks write to
     * the slots by index up to 6.
     */
    private List<HomeBean> mHomeBean = new ArrayList<>();
    /**
     * This flag is static, so every instance shares it. onResume sets it back to false.
     */
    public static boolean isClick = false;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_home_page, null);
    }

    @Override
    public void initView() {

        //刷新控件
        initRefreshLayout();

        //实例化布局管理器
        initRecyclerView();

    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mHomePageAdapter = new HomePageAdapter(mContext);
        rlvLayout.setAdapter(mHomePageAdapter);

        // Each of the seven empty beans is a placeholder for one section. Their order sets which
        // index each callback writes.
        HomeBean homeBean = new HomeBean();
        HomeBean homeBean1 = new HomeBean();
        HomeBean homeBean2 = new HomeBean();
        HomeBean homeBean3 = new HomeBean();
        HomeBean homeBean4 = new HomeBean();
        HomeBean homeBean5 = new HomeBean();
        HomeBean homeBean6 = new HomeBean();
        mHomeBean.add(homeBean);
        mHomeBean.add(homeBean1);
        mHomeBean.add(homeBean2);
        mHomeBean.add(homeBean3);
        mHomeBean.add(homeBean4);
        mHomeBean.add(homeBean5);
        mHomeBean.add(homeBean6);
    }


    private void initRefreshLayout() {

        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                mPage = 1;
                getHomeData();
                getHomeMsgCount();
            }
        });
        //加载
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the video request is paged. getHomeData reloads the unpaged sections on
                // every load-more.
                mPage++;
                getHomeData();
                getHomeMsgCount();
            }
        });
    }

    @Override
    public void initData() {
        // The overlay permission check runs before the carousel load, so its popup can show while
        // the data loads.
        checkPermission();

        banner();

    }


    @Override
    public void onResume() {
        super.onResume();
        isClick = false;
        // Each resume reloads from page 1, so returning to this screen drops any video pages
        // appended earlier.
        mPage = 1;
        getHomeData();
        getHomeMsgCount();
    }

    /*
     * 获取轮播图
     * */
    private void banner() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CAROUSEL)
                .form().post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BannerBean> bannerBeans = JSONUtils.jsonString2Beans(data, BannerBean.class);

                // Banners go into slot 0, and the list is redrawn before the section data arrives.
                mHomeBean.get(0).setBanners(bannerBeans);

                mHomePageAdapter.refreshList(mHomeBean);

                // This chains the section and video loads after the banners, in addition to the
                // load started by onResume.
                getHomeData();

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /*
     * 获取首页数据
     * */
    private void getHomeData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME)
                .form().post().json().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                HomeBean homeBean = JSONUtils.jsonString2Bean(data, HomeBean.class);
                if (homeBean != null) {
                    // Each section is copied into its own slot. A null parse skips the copy, but
                    // the video request below still runs.
                    mHomeBean.get(1).setLive(homeBean.getLive());
                    mHomeBean.get(2).setInteflow(homeBean.getInteflow());
                    mHomeBean.get(3).setMeeting(homeBean.getMeeting());
                    mHomeBean.get(4).setWork(homeBean.getWork());
                    mHomeBean.get(5).setMedicine(homeBean.getMedicine());

                    mHomePageAdapter.refreshList(mHomeBean);
                }

                getHomeVideoData();
            }

            @Override
            public void onError(int code, String msg) {
                // The indicator matching the current page is closed. On a later page an error also
                // marks that no more data remains.
                if (mPage == 1) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMoreWithNoMoreData();
                }
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage == 1) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /*
     * 获取视频
     * */
    private void getHomeVideoData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_VIDEO_V3)
                .addParam("page", mPage)
                .form().post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                List<VideoBean> videoBean = JSONUtils.jsonString2Beans(data, VideoBean.class);
                if (videoBean != null && videoBean.size() > 0) {

                    /**
                     * 刷新or加载
                     * **/
                    if (mPage == 1) {
                        srlLayout.finishRefresh();

                        /**
                         *清空视频数据
                         **/
                        HomeBean videoHomeBean = mHomeBean.get(6);
                        // The previous list is emptied before slot 6 is pointed at the new one.
                        if (videoHomeBean != null) {
                            List<VideoBean> videos = videoHomeBean.getVideos();
                            if (videos != null) {
                                videos.clear();
                            }
                        }

                        /**
                         * 添加实体
                         * **/
                        mHomeBean.get(6).setVideos(videoBean);
                        mHomePageAdapter.refreshList(mHomeBean);
                    } else {
                        srlLayout.finishLoadMore();
                        mHomeBean.get(6).getVideos().addAll(videoBean);
                        mHomePageAdapter.refreshList(mHomeBean);
                    }
                } else {
                    // An empty page 1 empties the video section. An empty later page, such as page
                    // 4 returning [], closes loading with no more data and leaves mPage at 4.
                    if (mPage == 1) {
                        srlLayout.finishRefresh();
                        mHomeBean.get(6).getVideos().clear();
                        mHomePageAdapter.refreshList(mHomeBean);
                    } else {
                        srlLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                if (mPage == 1) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage == 1) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 获取直播间评论数量
     */
    private void getHomeMsgCount() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INDEX_COUNT)
                .form().post().json().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // Both counts arrive as strings and are parsed to ints.
                int commentCount = Integer.valueOf(JSONUtils.getNoteJson(data, "commentCount"));
                int liveCount = Integer.valueOf(JSONUtils.getNoteJson(data, "liveCount"));


                // The counts are stored without refreshList, so they appear the next time another
                // callback redraws the list.
                mHomeBean.get(1).setLiveCount(liveCount);
                mHomeBean.get(2).setCommentCount(commentCount);

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void checkPermission() {
        // The popup appears only while the app is not allowed to draw over other apps.
        if (!Settings.canDrawOverlays(mContext)) {
            WornPopup wornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                @Override
                public void submit() {
                    //启动Activity让用户授权
                    Intent intent = new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + mContext.getPackageName()));
                    // Confirming opens the system overlay settings page for this app's package,
                    // using request code 0.
                    startActivityForResult(intent, 0);
                }

                @Override
                public void cancel() {
                }
            });
            // The labels are passed cancel first and confirm second.
            wornPopup.setButton("取消", "确定");
            wornPopup.setTitle("请开启悬浮框权限！");
            wornPopup.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

}
