/*
 * Shows a paged two-column grid of videos for one category and free flag, fetched from the
 * video-list endpoint. newInstance stores both values as arguments, initView reads them back, and
 * initData wires the refresh gestures and the grid before loading page 1. The gesture handlers and
 * the response callback share the mPage field. Refresh resets it to 1 and load-more increments it,
 * and the callback reads it to decide whether rows are replaced or appended.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.VideoAdapter;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 视频
 *
 */
public class VideoFragment extends LazyBaseFragments {
    /**
     * Read from the "is_free" argument; it is sent as "is_free" and decides the adapter's show
     * flag.
     */
    private int mIsFree;

    @BindView(R.id.rlv_exchange)
    RecyclerView rlvExchange;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private int mCateId;
    /**
     * Next page to request, counted from 1; only the gesture handlers change it.
     */
    private int mPage = 1;
    /**
     * Holds only the latest parsed page, not all rows shown.
     */
    private List<VideoBean> mVideoBean = new ArrayList<>();
    private VideoAdapter mVideoAdapter;

    /**
     * Fragment arguments are restored when the system re-creates the fragment, so both values
     * travel in a Bundle rather than through fields.
     */
    public static VideoFragment newInstance(int isFree, int cateId) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putInt("is_free", isFree);
        args.putInt("cate_id", cateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview, null);
    }

    @Override
    public void initView() {
        // Missing arguments fall back to 0 for both values.
        mIsFree = getArguments().getInt("is_free", 0);
        mCateId = getArguments().getInt("cate_id", 0);
    }

    @Override
    public void initData() {
        initRefreshLayout();
        // initRecyclerView reads mIsFree, so it relies on initView having run first.
        initRecyclerView();
        getVideoData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the static click flag on HomePageFragment each time this page returns to the
        // foreground.
        HomePageFragment.isClick = false;
    }

    private void initRecyclerView() {
        rlvExchange.setLayoutManager(new GridLayoutManager(mContext, 2));
        mVideoAdapter = new VideoAdapter(mContext);
        rlvExchange.setAdapter(mVideoAdapter);
        // Only 0 turns the flag off; 1 or any other value turns it on.
        if (mIsFree == 0) {
            mVideoAdapter.setShow(false);
        } else {
            mVideoAdapter.setShow(true);
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pulling down restarts from page 1, which makes the callback replace the rows.
            mPage = 1;
            getVideoData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, after a refresh mPage is 1; one load-more asks for page 2 and the
            // callback appends its rows.
            mPage++;
            getVideoData();
        });
    }

    private void getVideoData() {
        // Every callback branch dismisses this loading dialog first.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_LIST)
                .addParam("cate_id", mCateId)
                .addParam("is_free", mIsFree)
                .addParam("page", mPage)
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mVideoBean = JSONUtils.jsonString2Beans(result, VideoBean.class);
                        // Page 1 ends the refresh indicator, and later pages end the load-more
                        // indicator.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mVideoBean != null && mVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                // Page 1 replaces the rows and later pages append to them. Page 1
                                // returning nothing clears the old rows.
                                mVideoAdapter.refreshList(mVideoBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mVideoAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            // An empty later page keeps the rows already shown and marks that no
                            // more pages follow.
                            if (mVideoBean != null && mVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mVideoAdapter.appendToList(mVideoBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errMsg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page empties the grid and shows the empty view. A failed
                        // later page keeps the rows and stops further loading.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mVideoAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are handled the same way as server errors.
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mVideoAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
