/*
 * Shows a paged list of conferences, filtered by a meeting type fixed at creation plus an optional
 * category, search text and start month. Pull-to-refresh and refresh() reset mPage to 1, load-more
 * raises it, and every path ends in getData, which posts the filters with the page number. On page
 * 1 the response replaces the adapter's list; on later pages it is appended. The refresh layout's
 * no-more-data state and the empty view are set from whether the page came back with items.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.ConferenceAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ConferenceFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_conference)
    RecyclerView rlvConference;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private List<ConferenceBean> mConferenceBean = new ArrayList<>();
    /**
     * One-based page number sent with each request. Page 1 replaces the list, and any higher page
     * appends to it.
     */
    private int mPage = 1;
    private ConferenceAdapter mConferenceAdapter;

    /**
     * Read from the "meeting_type" argument, 0 when absent, and sent as the status filter.
     */
    private int mCurrentMeetingType;
    /**
     * These filters stay null until refresh() sets them, then are reused for every later page,
     * load-more included.
     */
    private String mCate;
    private String mSearch;
    private String mSearchMonth;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_conference, null);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // newInstance is what fills this argument.
            mCurrentMeetingType = arguments.getInt("meeting_type", 0);
        }
        initRefreshLayout();
        rlvConference.setLayoutManager(new LinearLayoutManager(mContext));
        mConferenceAdapter = new ConferenceAdapter(mContext);
        rlvConference.setAdapter(mConferenceAdapter);
        getData();
    }

    /**
     * Applies new filters and restarts at the first page.
     */
    public void refresh(String cate, String search, String searchMonth) {
        // Returning to page 1 makes the response replace the adapter's list instead of appending
        // to it.
        mPage = 1;
        mCate = cate;
        mSearch = search;
        mSearchMonth = searchMonth;
        getData();
    }


    @Override
    public void initData() {

    }

    private void getData() {
        // Loading dialog; each of the three callbacks dismisses it first.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_CONFERENCE)
                .addParam("status", mCurrentMeetingType)
                .addParam("cate", mCate)
                .addParam("search", mSearch)
                .addParam("start_month", mSearchMonth)
                .addParam("page", mPage)
                .addParam("status", mCurrentMeetingType)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        try {
                            // This replaces the field with one page's parse result, not an
                            // accumulated list. The adapter holds all pages, and a parse failure
                            // leaves the field null.
                            mConferenceBean = JSONUtils.jsonString2Beans(data, ConferenceBean.class);
                        } catch (Exception e) {
                            LogUtils.e("sssss",e.getMessage());
                            mConferenceBean = null;
                        }
                        //成功
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mConferenceBean != null && mConferenceBean.size() > 0) {
                                // Items came back, so load-more is turned on again in case an
                                // earlier empty page had switched it off.
                                refreshLayout.resetNoMoreData();
                                mConferenceAdapter.refreshList(mConferenceBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mConferenceAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();

                            if (mConferenceBean != null && mConferenceBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mConferenceAdapter.appendToList(mConferenceBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // An error on page 1 clears the list and shows the empty view. On later
                        // pages the loaded pages stay and load-more is switched off.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mConferenceAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();

                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Network failures get the same handling as onError.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mConferenceAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is raised before the request, so the request asks for the next page.
            mPage++;
            getData();
        });
    }

    /**
     * Factory that stores the meeting type in the arguments that initView reads.
     */
    public static ConferenceFragment newInstance(int meetingType) {

        Bundle args = new Bundle();
        args.putInt("meeting_type", meetingType);
        ConferenceFragment fragment = new ConferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
