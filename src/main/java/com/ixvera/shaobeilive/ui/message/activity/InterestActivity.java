/*
 * Shows a paged list of suggested people from CARE_HANG. Pull-to-refresh resets to page 1, and
 * load-more advances one page. A first page replaces the list; later pages are appended. An empty
 * or failed first page shows the no-data view, and an empty or refused later page puts the footer
 * into its no-more-data state, while a network failure steps back a page so it is asked for again.
 * Tapping a row's add control sends a friend request and reloads from page 1; any other tap opens
 * FriendDetailActivity with mode 3.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.message.adapter.InterestAdapter;
import com.ixvera.shaobeilive.ui.message.bean.InterestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 你可能感兴趣的人
 */
public class InterestActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<InterestBean> {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * One-based page number shared by refresh, load-more, the add-friend reload and every
     * callback. The callbacks read it to choose replace or append and refresh or load-more
     * finishing.
     */
    private int mPage = 1;


    private InterestAdapter mInterestAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("你可能感兴趣的人");
        initRecyclerLayout();
        initRefreshLayout();
        getInterestData();
    }

    private void initRecyclerLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManager);
        mInterestAdapter = new InterestAdapter(mContext);
        rlvLayout.setAdapter(mInterestAdapter);
        mInterestAdapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success callback replace the list instead of appending to it.
                mPage = 1;
                getInterestData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so after page 1 is shown the first load-more asks
                // for page 2.
                mPage += 1;
                getInterestData();
            }
        });
    }


    /**
     * Posts the current page to CARE_HANG with a loading indicator and parses data into
     * InterestBean objects. The outcome branches on mPage, so it must not change while a request
     * is in flight.
     */
    private void getInterestData(){

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CARE_HANG)
                .addParam("page",mPage)
                .isLoading(true)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {

                List<InterestBean> interestList = JSONUtils.jsonString2Beans(data, InterestBean.class);
                if (interestList.size() > 0){

                    // A first page ends the pull-to-refresh animation and replaces the list; later
                    // pages end load-more and append.
                    if (mPage == 1){
                        llytNoData.setVisibility(View.GONE);
                        srfLayout.finishRefresh();
                        mInterestAdapter.refreshList(interestList);
                    }else {
                        srfLayout.finishLoadMore();
                        mInterestAdapter.appendToList(interestList);
                    }
                }else {
                    if (mPage == 1){
                        mInterestAdapter.refreshList(interestList);
                        llytNoData.setVisibility(View.VISIBLE);
                        srfLayout.finishRefresh();
                    }else {
                        // An empty later page means the list is exhausted, so the footer stops
                        // offering load-more.
                        srfLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                // Errors are handled like an empty page: the no-data view on page 1, and the
                // no-more-data footer on later pages.
                if (mPage == 1){
                    llytNoData.setVisibility(View.VISIBLE);
                    srfLayout.finishRefresh();
                }else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage == 1){
                    llytNoData.setVisibility(View.VISIBLE);
                    srfLayout.finishRefresh();
                }else {
                    mPage--;
                    srfLayout.finishLoadMore();
                }
            }
        });

    }
    @Override
    public void onItemClick(View view, int position, InterestBean model) {
        switch (view.getId()) {
            // Only the tv_add control sends a friend request; any other view id opens the detail
            // screen for that user.
            case R.id.tv_add:
                // 添加好友
                onAddFriend(model.getUser_id());
                break;
            default:
                FriendDetailActivity.toActivity(mContext,model.getUser_id(),3);
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, InterestBean model) {

    }

    /**
     * Posts friend_id to ADD_FRIEND with no loading indicator. On success it shows the server
     * message and reloads from page 1, so the whole list is replaced with fresh results.
     */
    private void onAddFriend(int friendId){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_FRIEND)
                .addParam("friend_id",friendId)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                toast(msg);
                mPage =1;
                getInterestData();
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
}
