/*
 * Shows the user's comment notifications as a paged list with pull-to-refresh and load-more, and
 * tells the server that comment messages were read. mPage is the shared cursor: refresh resets it
 * to 1, load-more increments it, and every response handler branches on it. Page 1 replaces the
 * list and calls finishRefresh; later pages append and call finishLoadMore. On an empty page, an
 * error or a network failure, page 1 shows the no-data panel; on a later page an empty page or an
 * error marks the list as having no more data, while a network failure steps mPage back so that
 * page is asked for again. Tapping an item opens ExChangeDetailsActivity for its interflow id.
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
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.message.adapter.CommentMessageListAdapter;
import com.ixvera.shaobeilive.ui.message.bean.CommentMessageListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 评论消息列表
 */
public class CommentMessageListActivity extends BaseActivity implements CommentMessageListAdapter.OnItemClickListener {

    private CommentMessageListAdapter mMessageListAdapter;

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * 1-based page number sent as "page". It is changed before each request, and the handlers read
     * it when the response arrives.
     */
    private int mPage = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("评论消息");
        initRecyclerLayout();
        initRefreshLayout();
        // The list load and the read mark are sent independently; neither waits for the other.
        getCommentListData();
        isRead();
    }

    private void initRecyclerLayout() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManger);
        mMessageListAdapter = new CommentMessageListAdapter(mContext);
        rlvLayout.setAdapter(mMessageListAdapter);
        mMessageListAdapter.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace every row rather than append. Example:
                // after three pages are loaded, a pull down fetches page 1 and the list shrinks
                // back to that page.
                mPage = 1;
                getCommentListData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. Example: after page 1 is loaded, a pull up sends
                // page 2, and if page 2 comes back empty the footer switches to no more data.
                mPage++;
                getCommentListData();
            }
        });
    }

    private void getCommentListData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMMENT_MSG_LIST)
                .addParam("page", mPage)
                .isLoading(true)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // An empty payload is handled like an empty list but returns before any parsing is
                // tried.
                if (StringUtils.isEmpty(data)) {
                    if (mPage == 1) {
                        mMessageListAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                        srfLayout.finishRefresh();
                    } else {
                        srfLayout.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                List<CommentMessageListBean> messageListBeans = JSONUtils.jsonString2Beans(data, CommentMessageListBean.class);
                if (messageListBeans.size() > 0) {
                    // Page 1 replaces the adapter contents and closes the refresh; later pages
                    // append and close the load-more.
                    if (mPage == 1) {
                        llytNoData.setVisibility(View.GONE);
                        srfLayout.finishRefresh();
                        mMessageListAdapter.refreshList(messageListBeans);
                    } else {
                        mMessageListAdapter.appendToList(messageListBeans);
                        srfLayout.finishLoadMore();
                    }
                } else {
                    if (mPage == 1) {
                        mMessageListAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                        srfLayout.finishRefresh();
                    } else {
                        srfLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                // Errors use the same page split as an empty result, after showing the server
                // message.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    srfLayout.finishRefresh();
                } else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    srfLayout.finishRefresh();
                } else {
                    mPage--;
                    srfLayout.finishLoadMore();
                }
            }
        });

    }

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
    public void onItemClick(View item, int position, CommentMessageListBean itemData) {
        Bundle pBundle = new Bundle();
        // The interflow id is passed as a string under "id", with request code 1001.
        pBundle.putString("id",itemData.getInterflow_id()+"");
        MyApplication.openActivityForResult(mContext, ExChangeDetailsActivity.class, pBundle, 1001);
    }

    /**
     * Posts type "comment" to the read endpoint without a loading dialog. Only server errors are
     * shown, as a toast.
     */
    private void isRead(){
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.READ).addParam("type", "comment").form().post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String code, String data, String msg) {

            }
        });
    }
}
