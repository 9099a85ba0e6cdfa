/*
 * Shows one of three paged, two-column lists of live sessions, chosen once from the "type"
 * argument: type 0 lists status 1, type 1 lists status 0, and any other value lists status 3.
 * initView sets mStatus, creates only the matching adapter and sends the first request. After
 * that, the refresh and load-more listeners pick the same request method from mStatus, so each
 * request method only touches the adapter that exists. All three request methods post page and
 * status to one endpoint and differ only in the adapter they fill. mPage is shared: refresh resets
 * it to 1, and load-more adds one before asking again.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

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
import com.ixvera.shaobeilive.ui.home.adapter.LivePlayAdapter;
import com.ixvera.shaobeilive.ui.home.adapter.LiveVideoAdapter;
import com.ixvera.shaobeilive.ui.home.adapter.WaitLiveAdapter;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 直播视频
 */
public class LiveVideoFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLive;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown instead of the list when the first page comes back empty or its request fails.
     */
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * 直播状态：1 直播中  0 待直播   3 回放
     */
    private int mStatus;
    /**
     * Holds only the most recently parsed page. Each reply overwrites it rather than adding to it,
     * while the adapter keeps the accumulated rows.
     */
    private List<LiveVideoBean> mLiveVideoBean = new ArrayList<>();

    /**
     * Only one of these three adapters is created, in initView, matching mStatus; the other two
     * stay null.
     */
    private WaitLiveAdapter mWaitLiveAdapter;
    private LiveVideoAdapter mLiveVideoAdapter;
    private LivePlayAdapter mLivePlayAdapter;
    /**
     * Page number sent with the next request. It starts at 1, refresh sets it back to 1 and each
     * load-more adds one, so after two load-mores the request sends "3".
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_live_video, null);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        rlvLive.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A missing "type" key reads as 0 from the Bundle, which selects the live list with status
        // 1.
        int type = getArguments().getInt("type");
        // The type maps to the status the server receives: 0 becomes 1, 1 becomes 0, and anything
        // else becomes 3; for example, type 1 sends status 0.
        if (type==0){
            mStatus = 1;
            mLiveVideoAdapter = new LiveVideoAdapter(mContext);
            rlvLive.setAdapter(mLiveVideoAdapter);
            liveVideo();
        }else if (type==1){
            mStatus = 0;
            mWaitLiveAdapter = new WaitLiveAdapter(mContext);
            rlvLive.setAdapter(mWaitLiveAdapter);
            waitLive();
        }else{
            mStatus = 3;
            mLivePlayAdapter = new LivePlayAdapter(mContext);
            rlvLive.setAdapter(mLivePlayAdapter);
            LivePlayBack();
        }
    }

    /**
     *
     *直播回放
     * */
    private void LivePlayBack() {
        // The page is copied before sending, so onSuccess chooses replace or append by the page
        // this request asked for, even if mPage has changed by the time the reply arrives.
        final int page = mPage;
        // Posts the current page and mStatus, which is 3 here because only that status leads to
        // this method, to the home live endpoint.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_LIVE)
                .addParam("page", "" + mPage)
                .addParam("status",mStatus)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The parsed rows may be null or empty, and both cases are treated as no
                        // data.
                        mLiveVideoBean = JSONUtils.jsonString2Beans(result, LiveVideoBean.class);
                        // The first page replaces the list and ends the pull-to-refresh; later
                        // pages append and end the load-more footer.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            if (mLiveVideoBean != null && mLiveVideoBean.size() > 0) {
                                // Re-enables load-more in case an earlier empty page had marked
                                // the list as exhausted.
                                refreshLayout.resetNoMoreData();
                                mLivePlayAdapter.refreshList(mLiveVideoBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mLivePlayAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page also switches the footer to no-more-data, so
                                // load-more cannot ask for page 2 of an empty list.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mLiveVideoBean != null && mLiveVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mLivePlayAdapter.appendToList(mLiveVideoBean);
                            } else {
                                // An empty later page marks the end of the list; load-more stays
                                // off until a refresh calls resetNoMoreData again.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // This reads mPage at callback time. On the first page the list is emptied
                        // and the empty view is shown; on later pages the rows already loaded stay
                        // and paging stops.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mLivePlayAdapter.clear();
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
                            mLivePlayAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }



    /**
     * 待直播
     */
    private void waitLive() {
        // Same flow as LivePlayBack, but it sends status 0 and fills the waiting adapter.
        final int page = mPage;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_LIVE)
                .addParam("page", "" + mPage)
                .addParam("status",mStatus)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mLiveVideoBean = JSONUtils.jsonString2Beans(result, LiveVideoBean.class);
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            if (mLiveVideoBean != null && mLiveVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mWaitLiveAdapter.refreshList(mLiveVideoBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mWaitLiveAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mLiveVideoBean != null && mLiveVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mWaitLiveAdapter.appendToList(mLiveVideoBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // As in the other lists, an error on page 1 empties the list, while an
                        // error on a later page keeps the loaded rows and stops load-more.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mWaitLiveAdapter.clear();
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
                            mWaitLiveAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 直播中
     */
    private void liveVideo() {
        // Same flow again, sending status 1 and filling the live adapter.
        final int page = mPage;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_LIVE)
                .addParam("page", "" + mPage)
                .addParam("status",mStatus)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mLiveVideoBean = JSONUtils.jsonString2Beans(result, LiveVideoBean.class);
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            if (mLiveVideoBean != null && mLiveVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mLiveVideoAdapter.refreshList(mLiveVideoBean);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mLiveVideoAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mLiveVideoBean != null && mLiveVideoBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mLiveVideoAdapter.appendToList(mLiveVideoBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mLiveVideoAdapter.clear();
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
                            mLiveVideoAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Both gestures call the request method that matches mStatus: 0 for waiting, 1 for live, and
     * anything else for playback. They differ only in how mPage is set first.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts at page 1, so its reply replaces the whole list.
            mPage = 1;
            if (mStatus==0){
                waitLive();
            }else if (mStatus==1){
                liveVideo();
            }else {
                LivePlayBack();
            }

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, from page 1 this requests page 2; a later refresh sets it back to 1.
            mPage++;
            if (mStatus==0){
                waitLive();
            }else if (mStatus==1){
                liveVideo();
            }else {
                LivePlayBack();
            }
        });
    }

    /**
     * Left empty because all setup and the first request happen in initView.
     */
    @Override
    public void initData() {

    }
}
