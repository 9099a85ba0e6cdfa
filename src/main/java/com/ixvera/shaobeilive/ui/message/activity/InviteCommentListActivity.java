/*
 * Shows the server's invite-comment messages as a paged, pull-to-refresh list, and lets the user
 * like an entry or open it. initData sets up the RecyclerView and its adapter, attaches the
 * refresh and load-more listeners, and then requests page 1. Both listeners call back into
 * getInviteCommentListData. That method reads the shared mPage field to decide whether the
 * response replaces the list or extends it, and how the refresh layout is stopped. Row clicks come
 * back through onItemClick. A like goes to onAddLike, which patches one row in place; any other
 * click opens a video, article or details screen.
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
import com.ixvera.shaobeilive.ui.home.exchange.activity.ArticleDetialActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.VideoPlayActivity;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExChangeSpaceAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 消息-邀请评论
 */
public class InviteCommentListActivity extends BaseActivity implements ExChangeSpaceAdapter.OnClickListener {

    /**
     * Assigned by InviteCommentListActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Holds the rows on screen. refreshList replaces them, appendToList extends them, and
     * onAddLike reads an item back by its adapter position.
     */
    private ExChangeSpaceAdapter mExChangeAdapter;

    /**
     * One-based page number sent as the "page" parameter. Refresh resets it to 1 and load-more
     * increments it before fetching. Every callback compares it with 1 to choose between
     * first-page and later-page handling.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        // The layout must contain rlv_layout, srf_layout and llyt_no_data, because the binder
        // requires all three views and fails when one is missing.
        return R.layout.activity_system_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("邀请评论");

        // The adapter has to exist before the first response arrives, since the success callback
        // calls refreshList on it.
        initRecyclerLayout();

        initRefreshLayout();

        // mPage still holds its initial value of 1 here, so the first response takes the
        // first-page branches.
        getInviteCommentListData();
    }

    private void initRecyclerLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);

        mExChangeAdapter = new ExChangeSpaceAdapter(mContext);
        rlvLayout.setAdapter(mExChangeAdapter);
        // Row and child-view clicks are delivered to this activity's onItemClick.
        mExChangeAdapter.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                mPage = 1;
                getInviteCommentListData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after the first load and two load-mores, mPage is 3 and the request
                // asks for page 3.
                mPage++;
                getInviteCommentListData();
            }
        });
    }

    // 邀请评论列表
    private void getInviteCommentListData() {
        // Posts the page number as a form field with the loading indicator on. The result arrives
        // in exactly one of onSuccess, onError or onFailure.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INVITE_MSG_LIST)
                .addParam("page", mPage)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // An empty payload means this page has nothing. On the first page the
                        // no-data view is shown and the refresh spinner stops. On a later page the
                        // layout is put into its no-more-data state, so load-more stops firing.
                        if (StringUtils.isEmpty(data)) {
                            // 第一页进行空页面显示
                            if (mPage == 1) {
                                mExChangeAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);

                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Returning here keeps an empty string from reaching the JSON parser
                            // below.
                            return;
                        }

                        // Parses the payload as a JSON array of ExChangeSpaceBean.
                        List<ExChangeSpaceBean> list = JSONUtils.jsonString2Beans(data, ExChangeSpaceBean.class);
                        if (list.size() > 0) {
                            if (mPage == 1) {
                                // 刷新
                                llytNoData.setVisibility(View.GONE);
                                srfLayout.finishRefresh();
                                // The first page replaces the whole list, so rows appended by
                                // earlier load-mores are dropped on refresh.
                                mExChangeAdapter.refreshList(list);
                            } else {
                                // 加载
                                mExChangeAdapter.appendToList(list);
                                srfLayout.finishLoadMore();
                            }
                        } else {
                            // 第一页进行空页面显示
                            if (mPage == 1) {
                                // A payload that parses to zero items is handled the same way as
                                // an empty payload.
                                mExChangeAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);

                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message, then applies the same page-dependent
                        // handling as an empty result, so the spinner always stops.
                        toast(msg);

                        // 第一页进行空页面显示
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);

                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // A transport failure shows no toast; it only ends the refresh or load-more
                    // state.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // 第一页进行空页面显示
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
        // Fills the @BindView fields by way of InviteCommentListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Posts a like of type 1 for the item id. On success, the exact message "点赞成功" sets is_like to
     * 1, and any other success message sets it to 0. Only that row is then redrawn.
     */
    private void onAddLike(int id, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_LIKE)
                .addParam("type", 1)
                .addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        // Looks up the item when the response arrives, using the position captured
                        // at click time.
                        ExChangeSpaceBean item = mExChangeAdapter.getItem(position);
                        if ("点赞成功".equals(msg)) {
                            item.setIs_like(1);
                        } else {
                            item.setIs_like(0);
                        }
                        mExChangeAdapter.notifyItemChanged(position);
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

    @Override
    public void onItemClick(View view, int position, ExChangeSpaceBean itemBean) {
        // Dispatches on the id of the child view that was clicked. tv_top is deliberately ignored,
        // and any id not listed opens the details screen.
        if (view.getId() == R.id.tv_top) {
            // 不做操作
        } else if (view.getId() == R.id.tv_like) {
            // 点赞
            onAddLike(itemBean.getId(), position);
        } else if (view.getId() == R.id.rllt_video) {
            // 视频点击
            Bundle bundle = new Bundle();
            bundle.putString("title", itemBean.getTitle());
            // Takes the first entry of file_url as the video address, so a video row needs at
            // least one file URL.
            bundle.putString("videoURL", itemBean.getFile_url().get(0));
            MyApplication.openActivity(mContext, VideoPlayActivity.class, bundle);
        } else if (view.getId() == R.id.llyt_article) {
            // 文章点击
            Bundle bundle = new Bundle();
            // The id is passed as a String built by concatenation, not as an int extra.
            bundle.putString("id", "" + itemBean.getId());
            MyApplication.openActivity(mContext, ArticleDetialActivity.class, bundle);
        } else {
            // 其他
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + itemBean.getId());
            // Opens the details screen for a result, with request code 1001.
            MyApplication.openActivityForResult(mContext, ExChangeDetailsActivity.class, bundle, 1001);
        }
    }

    /**
     * Empty override; pointer-capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
