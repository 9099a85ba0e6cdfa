/*
 * Shows one of three paged lists of the user's collected items, chosen by the integer argument
 * "collect": 0 for articles, 1 for videos in a two-column grid, and 2 for sessions. initView maps
 * that argument to mType (1, 2 or 3), which is sent as the "type" parameter to the single collect
 * endpoint together with the page number. All three loaders follow the same callback pattern: page
 * 1 replaces the adapter contents or shows the empty placeholder, and later pages either append or
 * end paging. Pull-down refresh, pull-up load-more and a successful result for request code 121
 * all dispatch on mType to the matching loader, sharing mPage.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.ui.mine.adapter.EarnestlyVideoAdapter;
import com.ixvera.shaobeilive.ui.mine.adapter.EssayAdapter;
import com.ixvera.shaobeilive.ui.mine.adapter.SessionAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.EssayBean;
import com.ixvera.shaobeilive.ui.mine.bean.SessionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏
 */
public class CollectFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_collect)
    RecyclerView rlvCollect;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Only the adapter for the chosen list is created in initView; the other two stay null.
     */
    private EssayAdapter mEssayAdapter;
    private EarnestlyVideoAdapter mEarnestlyVideoAdapter;
    private SessionAdapter mSessionAdapter;


    /**
     * Each of these holds only the last parsed page, since every successful response reassigns it.
     */
    private List<EssayBean> mEssayBean = new ArrayList<>();
    private List<VideoBean> mEarnestlyVideoBean = new ArrayList<>();
    private List<SessionBean> mSessionBean = new ArrayList<>();

    /**
     * One-based page number shared by all three loaders. It is reset to 1 by refresh and by the
     * 121 result, and raised by one on each load-more.
     */
    private int mPage = 1;
    /**
     * Server type code derived from the argument. For example, argument 1 gives mType 2, so every
     * request then sends type=2.
     */
    private int mType;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root view takes no layout params from a container.
        return inflater.inflate(R.layout.frag_collect, null);
    }

    @Override
    public void initView() {
        // Listeners read mType only when a gesture fires, so registering them before mType is set
        // is enough.
        initRefreshLayout();
        // A missing "collect" key reads as 0 and selects articles.
        int type = getArguments().getInt("collect");
        // Each branch creates its adapter before the first request, because that loader's
        // callbacks write straight into that adapter.
        if (type == 0) {//文章信息
            mType = 1;
            rlvCollect.setLayoutManager(new LinearLayoutManager(mContext));
            mEssayAdapter = new EssayAdapter(mContext);
            rlvCollect.setAdapter(mEssayAdapter);
            getEssay();
        } else if (type == 1) {//论坛视频
            mType = 2;
            rlvCollect.setLayoutManager(new GridLayoutManager(mContext, 2));
            mEarnestlyVideoAdapter = new EarnestlyVideoAdapter(mContext);
            rlvCollect.setAdapter(mEarnestlyVideoAdapter);
            getVideo();
        } else if (type == 2) {//直播回顾
            mType = 3;
            rlvCollect.setLayoutManager(new LinearLayoutManager(mContext));
            mSessionAdapter = new SessionAdapter(mContext);
            rlvCollect.setAdapter(mSessionAdapter);
            getSession();
        }
    }

    @Override
    public void initData() {


    }

    /**
     * Posts type and page to the collect endpoint (for example type=3&page=1 on first load) and
     * routes the parsed page into mSessionAdapter.
     */
    private void getSession() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_MY_COLLECT)
                .addParam("type", mType + "")
                .addParam("page", "" + mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A null and an empty result are both handled as an empty page.
                        mSessionBean = JSONUtils.jsonString2Beans(json, SessionBean.class);
                        // Page 1 is the first load, a refresh or a 121 reload, so the contents are
                        // replaced.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mSessionBean != null && mSessionBean.size() > 0) {
                                // Turns load-more back on if an earlier empty page had ended it.
                                refreshLayout.resetNoMoreData();
                                mSessionAdapter.refreshList(mSessionBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                // The placeholder shows and the adapter is cleared, so no rows
                                // from a previous load remain behind it.
                                llytNoData.setVisibility(View.VISIBLE);
                                mSessionAdapter.clear();
                                // No data on page 1 also disables pull-up until the next refresh.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // For later pages the load-more spinner is ended first, then rows are
                            // appended or the end is marked.
                            refreshLayout.finishLoadMore();
                            if (mSessionBean != null && mSessionBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mSessionAdapter.appendToList(mSessionBean);
                            } else {
                                // An empty later page ends paging. mPage keeps its raised value
                                // until refresh sets it back to 1.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mSessionAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mSessionAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Same request and callback flow as getSession, but with type 2 and the two-column video
     * adapter.
     */
    private void getVideo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_MY_COLLECT)
                .addParam("type", mType + "")
                .addParam("page", "" + mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Parses into VideoBean from the home package, the element type that
                        // EarnestlyVideoAdapter receives.
                        mEarnestlyVideoBean = JSONUtils.jsonString2Beans(json, VideoBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mEarnestlyVideoBean != null && mEarnestlyVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mEarnestlyVideoAdapter.refreshList(mEarnestlyVideoBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mEarnestlyVideoAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mEarnestlyVideoBean != null && mEarnestlyVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mEarnestlyVideoAdapter.appendToList(mEarnestlyVideoBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mEarnestlyVideoAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mEarnestlyVideoAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Same request and callback flow with type 1, feeding the article list adapter.
     */
    private void getEssay() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_MY_COLLECT)
                .addParam("type", mType + "")
                .addParam("page", "" + mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mEssayBean = JSONUtils.jsonString2Beans(json, EssayBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mEssayBean != null && mEssayBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mEssayAdapter.refreshList(mEssayBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mEssayAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mEssayBean != null && mEssayBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mEssayAdapter.appendToList(mEssayBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mEssayAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mEssayAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 初始化下拉刷新数据
     */
    private void initRefreshLayout() {
        // Restarts at page 1 so the reply replaces the list. mType 1 and 2 select articles and
        // videos, and any other value selects sessions.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            mPage = 1;
            if (1 == mType) {//文章信息
                getEssay();
            } else if (2 == mType) {//论坛视频
                getVideo();
            } else { //直播回顾
                getSession();
            }
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Advances the page before sending the request, for example from 1 to 2, so the reply
            // takes the append branch.
            mPage++;
            if (1 == mType) {//文章信息
                getEssay();
            } else if (2 == mType) {//论坛视频
                getVideo();
            } else { //直播回顾
                getSession();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Other request codes and non-OK results leave the list as it is.
            if (requestCode == 121) {
                // Reloads from page 1, so the result replaces the list.
                mPage = 1;
                if (1 == mType) {//文章信息
                    getEssay();
                } else if (2 == mType) {//论坛视频
                    getVideo();
                } else { //直播回顾
                    getSession();
                }
            }
        }
    }
}
