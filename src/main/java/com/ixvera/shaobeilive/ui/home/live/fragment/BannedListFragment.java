/*
 * Shows the list of BannedBean rows for one live room, loaded from the server by the live id
 * stored in the fragment's arguments. newInstance is the entry point that stores that id, and
 * getLiveId reads it back for each request. initView sets up the list and the refresh layout, then
 * initData runs the first load. Pull-to-refresh reloads the list, and so does becoming visible
 * again once one load has succeeded. Tapping a row hands the row's user id to LiveSetPopup, which
 * is shown over the host activity's root layout.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.adapter.BannedListAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.BannedBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class BannedListFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<BannedBean> {
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private BannedListAdapter mAudienceListAdapter;
    /**
     * Stays false until a load succeeds, so a tab switch does not trigger another request while
     * the first one is pending or has failed.
     */
    private boolean isFirst = false;

    /**
     * 直播ID
     */
    private int getLiveId() {
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this throws, and a Bundle with no "live_id" key yields 0.
        return getArguments().getInt("live_id");
    }

    public static BannedListFragment newInstance(int liveId) {
        BannedListFragment fragment = new BannedListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("live_id", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // from a parent.
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBannedListData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page parameter is sent, so a single request returns all rows and load-more
                // ends at once with the no-more-data state.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mAudienceListAdapter = new BannedListAdapter(mContext);
        rlvLayout.setAdapter(mAudienceListAdapter);
        mAudienceListAdapter.setBanned(true);
        mAudienceListAdapter.setCompere(true);
        mAudienceListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getBannedListData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the tab becomes visible after an earlier success; the first load comes
        // from initData instead.
        if (isVisibleToUser) {
            if (isFirst) {
                getBannedListData();
            }
        }
    }

    /**
     * 获取禁言列表
     */

    private void getBannedListData() {
        // Posts live_id as a form field, and the server's data string is parsed as a JSON array of
        // BannedBean.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GROUP_BANNER_LIST)
                .addParam("live_id", getLiveId())
                .form().post().build()
                .enqueue(mContext, new StringCallBack() {
                    // Setting isFirst here, and only here, turns on reloading when the tab becomes
                    // visible again.
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // The refresh spinner is stopped on success, error and failure alike.
                        isFirst = true;
                        srfLayout.finishRefresh();
                        List<BannedBean> list = JSONUtils.jsonString2Beans(data, BannedBean.class);
                        // A null or empty result shows the empty view and clears any earlier rows
                        // in the adapter.
                        if (list != null && list.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mAudienceListAdapter.refreshList(list);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                            mAudienceListAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        srfLayout.finishRefresh();
                        LogUtils.e("TAG", "GROUP_BANNER_LIST- " + message);
                        // Shows the server's own message text to the user.
                        toast(message);
                    }

                    // Network failures end the refresh, are logged and shown.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        srfLayout.finishRefresh();
                        LogUtils.e("TAG", "GROUP_BANNER_LIST- " + e);
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void onItemClick(View v, int position, BannedBean bean) {
        // Sets the popup's text label and target user before showing it; the id is turned into a
        // string by concatenation.
        LiveSetPopup.getInstance(mContext).setTextView("解除禁言");
        LiveSetPopup.getInstance(mContext).setUserId(bean.getUser_id() + "");
        // The cast requires mContext to be a LiveDetailActivity, or it throws ClassCastException;
        // the mode argument is passed through as given.
        LiveSetPopup.getInstance(mContext).showPopWindow(((LiveDetailActivity) mContext).llytRoot, 1);
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick(View v, int pos, BannedBean bean) {
        //长按
    }
}
