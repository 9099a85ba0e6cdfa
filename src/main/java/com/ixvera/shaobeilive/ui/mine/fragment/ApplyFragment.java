/*
 * Shows one of two paged lists of the user's sign-ups, chosen by the integer argument "apply": 0
 * loads live entries into a two-column grid, and 1 loads meeting entries into a single-column
 * list. initView picks the layout manager and adapter, then fires the first request. Pull-down
 * refresh and pull-up load-more reuse the same loader through the shared page counter mPage. Each
 * loader shows a loading dialog and posts the page number. Its callbacks either replace the
 * adapter contents (page 1) or append to them (later pages), and they toggle the empty placeholder
 * and the refresh layout's no-more-data state.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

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
import com.ixvera.shaobeilive.ui.mine.activity.ApplyMeetingAdapter;
import com.ixvera.shaobeilive.ui.mine.adapter.ApplyLiveAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.ApplyLiveBean;
import com.ixvera.shaobeilive.ui.mine.bean.ApplyMeetingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的报名
 */
public class ApplyFragment extends LazyBaseFragments {
    /**
     * These three views are injected from the inflated layout by the generated
     * ApplyFragment_ViewBinding, which sets them back to null when it unbinds.
     */
    @BindView(R.id.rlv_apply)
    RecyclerView rlvApply;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Only the adapter that matches apply is created in initView; the other one stays null for the
     * fragment's lifetime.
     */
    private ApplyLiveAdapter mApplyLiveAdapter;
    private ApplyMeetingAdapter mApplyMeetingAdapter;
    /**
     * List kind taken from the fragment arguments, 0 for live and 1 for meetings. initView reads
     * it once, and the refresh listeners read it again each time they fire.
     */
    private int apply;

    /**
     * Holds only the most recently parsed page, because each successful response reassigns it; the
     * accumulated rows live in the adapter.
     */
    private List<ApplyLiveBean> mApplyLiveBean = new ArrayList<>();
    private List<ApplyMeetingBean> mApplyMeetingBean = new ArrayList<>();

    /**
     * One-based page number sent as the "page" parameter. Refresh resets it to 1 and each
     * load-more raises it by one, so after two load-mores the next request sends page=3.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root view takes no layout params from a container.
        return inflater.inflate(R.layout.frag_apply, null);
    }

    @Override
    public void initView() {
        // Listeners are registered before apply is read, which is enough because they read apply
        // only when a gesture fires, and by then it is set.
        initRefreshLayout();
        // Bundle.getInt returns 0 for a missing key, which selects the live list.
        apply = getArguments().getInt("apply");
        if (apply == 0) {//直播
            rlvApply.setLayoutManager(new GridLayoutManager(mContext, 2));
            mApplyLiveAdapter = new ApplyLiveAdapter(mContext);
            rlvApply.setAdapter(mApplyLiveAdapter);
            getApplyLive();
        } else if (apply == 1) {//研讨会
            rlvApply.setLayoutManager(new LinearLayoutManager(mContext));
            mApplyMeetingAdapter = new ApplyMeetingAdapter(mContext);
            rlvApply.setAdapter(mApplyMeetingAdapter);
            getApplyMeeting();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 获取我报名直播列表
     */
    private void getApplyLive() {
        // The dialog opened here is dismissed at the start of every callback below.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_APPLY_LIVE)
                .addParam("page", "" + mPage)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The parse may yield null or an empty list, and both are treated as an
                        // empty page.
                        mApplyLiveBean = JSONUtils.jsonString2Beans(json, ApplyLiveBean.class);
                        // Page 1 means the first load or a pull-down refresh, so the adapter
                        // contents are replaced rather than extended.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mApplyLiveBean != null && mApplyLiveBean.size() > 0) {
                                // Re-enables load-more in case an earlier empty page had switched
                                // it off.
                                refreshLayout.resetNoMoreData();
                                mApplyLiveAdapter.refreshList(mApplyLiveBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // The adapter is cleared so rows from an earlier load do not stay
                                // visible behind the placeholder.
                                mApplyLiveAdapter.clear();
                                // Marks the end of data, so pull-up does nothing until a refresh
                                // resets it.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // For later pages the load-more spinner is stopped first, then rows
                            // are either appended or the end is marked.
                            refreshLayout.finishLoadMore();
                            if (mApplyLiveBean != null && mApplyLiveBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mApplyLiveAdapter.appendToList(mApplyLiveBean);
                            } else {
                                // An empty later page ends paging. mPage keeps its raised value
                                // until the next refresh sets it back to 1.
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
                            mApplyLiveAdapter.clear();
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
                            mApplyLiveAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 获取我报名研讨会列表
     */
    private void getApplyMeeting() {
        // Same flow as getApplyLive, but against the meeting endpoint and adapter; this builder
        // chain has no json() step.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_APPLY_MEETING)
                .addParam("page", "" + mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mApplyMeetingBean = JSONUtils.jsonString2Beans(json, ApplyMeetingBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mApplyMeetingBean != null && mApplyMeetingBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mApplyMeetingAdapter.refreshList(mApplyMeetingBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mApplyMeetingAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mApplyMeetingBean != null && mApplyMeetingBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mApplyMeetingAdapter.appendToList(mApplyMeetingBean);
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
                            mApplyMeetingAdapter.clear();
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
                            mApplyMeetingAdapter.clear();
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
        // Pull-down restarts at page 1, so the success callback takes its replace branch.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            mPage = 1;
            if (apply == 0) {//直播
                getApplyLive();
            } else {//研讨会
                getApplyMeeting();
            }
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Pull-up asks for the next page. From page 2, for example, this sends page=3 and the
            // callback appends the result.
            mPage++;
            if (apply == 0) {//直播
                getApplyLive();
            } else {//研讨会
                getApplyMeeting();
            }
        });
    }
}
