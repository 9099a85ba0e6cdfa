/*
 * Shows the users currently online in a live video as a pull-to-refresh list, fetched from the
 * server by the video's id. initView reads the LiveVideoBean argument and wires up the list and
 * the refresh listener, and initData makes the first request. Every request goes through
 * getOnlinePersonnelList. Its callback uses mPage to choose between finishing a refresh and
 * finishing a load-more, then replaces the whole adapter content with the response.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.OnlinePersonnelItemAdapter;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;
import com.ixvera.shaobeilive.ui.home.bean.OnlinePersonnelBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OnlinePersonnelListFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    OnlinePersonnelItemAdapter mOnlinePersonnelItemAdapter;
    private List<OnlinePersonnelBean> mOnlinePersonnelBeanList = new ArrayList<>();
    private LiveVideoBean mVideoBean;
    /**
     * Refresh sets 1 and load-more advances it. The page is not sent with the request, so it only
     * chooses which callback branch runs.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_online_personnel_list, null);
    }


    @Override
    public void initView() {
        // Uses the same "data_key" argument name as the meeting screen, but here it must hold a
        // LiveVideoBean.
        mVideoBean = (LiveVideoBean) getArguments().getSerializable("data_key");
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mOnlinePersonnelItemAdapter = new OnlinePersonnelItemAdapter(mContext);
        rlvList.setAdapter(mOnlinePersonnelItemAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page but requests the same id again, so it reloads the
                // full list.
                mPage++;
                getOnlinePersonnelList(String.valueOf(mVideoBean.getId()));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh is made only when a video bean was passed in. Otherwise the call is
                // skipped.
                if (null != mVideoBean && !StringUtils.isEmpty(String.valueOf(mVideoBean.getId()))) {
                    mPage = 1;
                    getOnlinePersonnelList(String.valueOf(mVideoBean.getId()));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Makes the initial request when the fragment's data is first loaded, under the same guard
        // as refresh.
        if (null != mVideoBean && !StringUtils.isEmpty(String.valueOf(mVideoBean.getId()))) {
            getOnlinePersonnelList(String.valueOf(mVideoBean.getId()));
        }
    }

    /**
     * 获取直播在线人员列表
     */
    private void getOnlinePersonnelList(String id) {
        // A GET request whose only parameter is the video id. The result arrives through the
        // BaseCallBack methods below.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_VIDEO_USER)
                .addParam("id", id)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The parsed list replaces the field and is passed whole to refreshList, so each
                // response replaces what is shown instead of adding to it.
                mOnlinePersonnelBeanList = JSONUtils.jsonString2Beans(data, OnlinePersonnelBean.class);
                // On the first page the refresh indicator stops. A non-empty result clears the
                // no-more-data flag, while a null or empty result sets it.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (null != mOnlinePersonnelBeanList && mOnlinePersonnelBeanList.size() > 0) {
                        refreshLayout.resetNoMoreData();
                        mOnlinePersonnelItemAdapter.refreshList(mOnlinePersonnelBeanList);
                    } else {
                        mOnlinePersonnelItemAdapter.clear();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Later pages end the load-more indicator and apply the same empty or
                    // non-empty rule.
                    refreshLayout.finishLoadMore();
                    if (null != mOnlinePersonnelBeanList && mOnlinePersonnelBeanList.size() > 0) {
                        refreshLayout.resetNoMoreData();
                        mOnlinePersonnelItemAdapter.refreshList(mOnlinePersonnelBeanList);

                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A server error on the first page empties the list. On later pages it only stops
                // loading and marks that no more data is available.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    mOnlinePersonnelItemAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(final Call call, IOException e) {
                // A network failure is handled exactly like a server error.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    mOnlinePersonnelItemAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

}
