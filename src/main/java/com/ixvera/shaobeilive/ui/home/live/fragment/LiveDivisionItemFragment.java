/*
 * Shows one tab of live broadcasts for the type and status held in its arguments, as a horizontal
 * strip of categories above a two-column grid with pull-to-refresh and paging. Each resume fetches
 * the category counts, puts a "全部" entry with the total at index 0, restores the remembered
 * selection and then requests page 1 of broadcasts for that category. Tapping a category reloads
 * page 1 for its id, pulling down repeats the counts request, and reaching the end asks for the
 * next page. The isLoadMore flag keeps refresh and load-more from overlapping, and isClick blocks
 * a second broadcast tap until the next resume.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.bean.LiveClassifyCountBean;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDivisionActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.adapter.LiveDivisionItemAdapter;
import com.ixvera.shaobeilive.ui.home.live.adapter.LiveVideoClassifyAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveCateListBean;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDivisionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Category strip taps come through this class's own onItemClick, while grid taps use a separate
 * anonymous listener set up in initRecyclerView.
 */
public class LiveDivisionItemFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<LiveCateListBean> {

    @BindView(R.id.rlv_class_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLive;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private LiveVideoClassifyAdapter mLiveVideoClassifyAdapter;
    private LiveDivisionItemAdapter mLiveDivisionItemAdapter;
    /**
     * One-based page sent with the list request. The callbacks read this field rather than their
     * argument: 1 replaces the grid and higher values append to it.
     */
    private int mPage = 1;
    /**
     * Id of the selected category, sent as "cate"; "0" is the locally added "全部" entry.
     */
    private String mCate = "0";
    /**
     * Index of the selected strip entry, kept across count reloads so the same tab stays
     * highlighted.
     */
    private int mPosition = 0;
    //是否已加载过数据
    private boolean isFrish = false;
    /**
     * Set when a grid tap opens a screen and cleared in onResume, so quick repeated taps open only
     * one detail screen.
     */
    private boolean isClick = false;

    /**
     * Both values come from newInstance and are sent as request parameters; status also configures
     * the grid adapter.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    private int getStatus() {
        return getArguments().getInt("status");
    }

    /**
     * Keeping type and status in the arguments Bundle lets them survive the fragment being
     * recreated by the system.
     */
    public static LiveDivisionItemFragment newInstance(int type, int status) {
        LiveDivisionItemFragment fragment = new LiveDivisionItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_live_video, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a detail screen makes the grid tappable again, and the counts request
        // then reloads page 1.
        isClick = false;
        getLiveClassifyCount();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Only reloads page 1 after a first load has succeeded; before that, the counts request
        // started in onResume drives the first fetch.
        if (isVisibleToUser) {
            if (isFrish) {
                mPage = 1;
                getLiveDivisionData(mPage);
            }
        }
    }

    /**
     * True while a refresh or load-more request is in flight, so another gesture during it is
     * ignored. The list callbacks clear it, and so do the counts callbacks on an empty result or a
     * network failure.
     */
    private boolean isLoadMore = false;

    private void initRefreshLayout() {
        // Pull-down goes through the counts request rather than the list, so the category totals
        // are refreshed along with page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isLoadMore) {
                isLoadMore = true;
                mPage = 1;
                getLiveClassifyCount();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isLoadMore) {
                isLoadMore = true;
                // The page is advanced before the request. For example, after page 2 has loaded,
                // the next load-more asks for page 3.
                mPage++;
                getLiveDivisionData(mPage);
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rlvLive.setLayoutManager(manager);
        mLiveDivisionItemAdapter = new LiveDivisionItemAdapter(mContext);
        // The adapter receives this tab's status before any data arrives.
        mLiveDivisionItemAdapter.setStatus(getStatus());
        rlvLive.setAdapter(mLiveDivisionItemAdapter);
        mLiveDivisionItemAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveDivisionBean>() {

            @Override
            public void onItemClick(View view, int position, LiveDivisionBean bean) {
                if (!isClick) {
                    isClick = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    bundle.putInt("status", bean.getStatus());
                    // The shared Constants field is set before the switch, so it changes even when
                    // the status matches no case.
                    Constants.LIVE_TYPE = bean.getLive_type();
                    // Status 0 is not started, 1 is live, 3 is shown like not started; any other
                    // status opens nothing and takes taps again.
                    switch (bean.getStatus()) {
                        //未开始
                        case 0:
                            // The user id is compared with doctor_id turned into a string. For
                            // live_type 2 the matching user opens HXLiveDetailsActivity and anyone
                            // else opens the not-started screen. Any live_type other than 1 or 2
                            // opens nothing and leaves isClick set until the next resume.
                            if (bean.getLive_type() == 2 && MyApplication.mPreferenceProvider.getUId().equals("" + bean.getDoctor_id())) {
                                //主播本人
                                MyApplication.openActivity(mContext, HXLiveDetailsActivity.class, bundle);
                            } else if (bean.getLive_type() == 2 && !MyApplication.mPreferenceProvider.getUId().equals("" + bean.getDoctor_id())) {
                                //非主播本人
                                MyApplication.openActivity(mContext, LiveNoStartedDetailActivity.class, bundle);
                            } else if (bean.getLive_type() == 1) {
                                MyApplication.openActivity(mContext, LiveNoStartedDetailActivity.class, bundle);
                            }
                            break;
                        //正在直播
                        case 1:
                            // While live, live_type 2 opens HXLiveDetailsActivity and every other
                            // live_type opens LiveDetailActivity.
                            if (bean.getLive_type() == 2) {
                                MyApplication.openActivity(mContext, HXLiveDetailsActivity.class, bundle);
                            } else {
                                MyApplication.openActivity(mContext, LiveDetailActivity.class, bundle);
                            }
                            break;
                        case 3:
                            MyApplication.openActivity(mContext, LiveNoStartedDetailActivity.class, bundle);
                            break;
                        default:
                            isClick = false;
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position, LiveDivisionBean bean) {

            }
        });
        // The category strip scrolls horizontally above the grid.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvLayout.setLayoutManager(manager1);
        mLiveVideoClassifyAdapter = new LiveVideoClassifyAdapter(mContext);
        rlvLayout.setAdapter(mLiveVideoClassifyAdapter);
        mLiveVideoClassifyAdapter.setOnItemClickListener(this);
    }

    /**
     * Fetches the category list without counts. On success it selects "全部", sets mCate to "0" and
     * loads the current mPage; an error or failure shows the no-data view.
     */
    private void getLiveClassifyData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_CATE_LIST)
                .form()
                .post()
                .json()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        List<LiveCateListBean> list = JSONUtils.jsonString2Beans(data, LiveCateListBean.class);
                        // The "全部" entry with id 0 is added at index 0 only when the server
                        // returns at least one category; an empty or unparsable list shows the
                        // no-data view instead.
                        if (list != null && list.size() > 0) {
                            LiveCateListBean bean = new LiveCateListBean();
                            bean.setId(0);
                            bean.setTitle("全部");
                            bean.setSelect(true);
                            list.add(0, bean);
                            mLiveVideoClassifyAdapter.refreshList(list);
                            mCate = "0";
                            getLiveDivisionData(mPage);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call request, IOException e) {
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sends status and type and expects a bean holding the category list plus a total count. A
     * non-empty result rebuilds the strip and chains into the page-1 list request.
     */
    private void getLiveClassifyCount() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_CATE_LIST_COUNT)
                .addParam("status", getStatus())
                .addParam("type", getType())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        LiveClassifyCountBean bean = JSONUtils.jsonString2Bean(data, LiveClassifyCountBean.class);
                        if (bean != null) {
                            if (bean.getCate().size() > 0) {
                                LiveCateListBean listBean = new LiveCateListBean();
                                listBean.setId(0);
                                listBean.setTitle("全部");
                                // The "全部" entry shows the total count, while each server category
                                // carries its own count.
                                listBean.setCount(bean.getTotalCount());
                                bean.getCate().add(0, listBean);
                                // If the list shrank, the old index may be out of range. For
                                // example, with mPosition 4 and two categories returned, the list
                                // holding "全部" has 3 entries, so 4 >= 3 falls back to "全部".
                                // Otherwise mCate keeps its previous id.
                                if (mPosition >= bean.getCate().size()) {
                                    mCate = "0";
                                    mPosition = 0;
                                }
                                // The list is new from the server, so only the remembered index is
                                // marked as selected.
                                bean.getCate().get(mPosition).setSelect(true);
                                mLiveVideoClassifyAdapter.refreshList(bean.getCate());
                                // Reloads from page 1, so the list replaces the grid.
                                mPage = 1;
                                getLiveDivisionData(mPage);
                            } else {
                                // With no categories, the refresh is ended and the no-data view is
                                // shown, but the grid is left untouched.
                                isLoadMore = false;
                                refreshLayout.finishRefresh();
                                llytNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            isLoadMore = false;
                            refreshLayout.finishRefresh();
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An error response only shows the message; it neither ends the refresh
                        // nor clears isLoadMore.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call request, IOException e) {
                        isLoadMore = false;
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Requests one page for the current mCate, with a loading indicator. Every caller in this
     * class passes mPage, which the callbacks use to choose between replacing and appending.
     */
    public void getLiveDivisionData(int page) {
        // An empty mCate falls back to the first strip entry's id, which needs the strip to hold
        // at least one entry.
        if (StringUtils.isEmpty(mCate)) {
            mCate = mLiveVideoClassifyAdapter.getList().get(0).getId() + "";
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_LIST)
                .addParam("status", getStatus())
                .addParam("type", getType())
                .addParam("cate", mCate)
                .addParam("page", page)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // This is set on any successful response, even an empty one.
                        isFrish = true;

                        // The parsed list's size, along with type and status, goes to the host's
                        // setCorner. The context is cast, so this fragment must sit in a
                        // LiveDivisionActivity.
                        List<LiveDivisionBean> list = JSONUtils.jsonString2Beans(data, LiveDivisionBean.class);
                        ((LiveDivisionActivity) mContext).setCorner(getType(), getStatus(), list.size());

                        if (list.size() > 0) {
                            // Page 1 replaces the grid contents and hides the no-data view; later
                            // pages are appended below the existing items.
                            if (mPage == 1) {
                                llytNoData.setVisibility(View.GONE);
                                mLiveDivisionItemAdapter.refreshList(list);
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                mLiveDivisionItemAdapter.appendToList(list);
                            }
                        } else {
                            // An empty first page clears the grid and shows no-data. An empty
                            // later page puts the footer into the no-more-data state.
                            if (mPage == 1) {
                                refreshLayout.finishRefresh();
                                mLiveDivisionItemAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The flag is cleared after both branches, so the next pull or scroll is
                        // accepted.
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        isLoadMore = false;
                        toast(msg);
                        // Errors and failures are handled like an empty result: page 1 clears the
                        // grid, while later pages end load-more as having no more data.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mLiveDivisionItemAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call request, IOException e) {
                        isLoadMore = false;
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mLiveDivisionItemAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Stores the tapped category's id and index, empties the grid at once, highlights only that
     * entry and reloads from page 1.
     */
    @Override
    public void onItemClick(View view, int position, LiveCateListBean bean) {
        mCate = bean.getId() + "";
        mPosition = position;
        mLiveDivisionItemAdapter.clear();
        // Clears every selection flag first so that exactly one entry stays highlighted.
        for (int i = 0; i < mLiveVideoClassifyAdapter.getList().size(); i++) {
            mLiveVideoClassifyAdapter.getList().get(i).setSelect(false);
        }
        mLiveVideoClassifyAdapter.getList().get(position).setSelect(true);
        mLiveVideoClassifyAdapter.notifyDataSetChanged();
        mPage = 1;
        getLiveDivisionData(mPage);
    }

    @Override
    public void onItemLongClick(View view, int position, LiveCateListBean bean) {

    }
}
