/*
 * Shows a paged list of interaction messages with pull-to-refresh and load-more, and opens a
 * matching content screen when a message is tapped. getInteraction posts the current page number
 * and either replaces the adapter contents (page 1) or appends to them. mPage is the shared
 * cursor: the refresh listener resets it, load-more advances it, and a successful read resets it.
 * A tap routes by message type to a video, article or list screen and then reports the message as
 * read. A successful read reloads page 1 and sets RESULT_OK, so a caller that started this screen
 * for a result can refresh its own counts.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.InteractionAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.InteractionBean;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InteractionActivity extends BaseActivity {

    @BindView(R.id.rlv_interaction)
    RecyclerView rlvInteraction;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Holds only the latest page parsed from the server; the adapter keeps the full displayed
     * list.
     */
    private List<InteractionBean> mInteractionBean = new ArrayList<>();
    private InteractionAdapter mInteractionAdapter;
    /**
     * One-based page cursor shared by every request: reset to 1 by refresh and by a successful
     * read, incremented by load-more.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interaction;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("互动消息");

        initRefreshLayout();

        rlvInteraction.setLayoutManager(new LinearLayoutManager(mContext));
        mInteractionAdapter = new InteractionAdapter(mContext);
        rlvInteraction.setAdapter(mInteractionAdapter);
        // The first load runs with mPage still at 1, so its result fills the list rather than
        // appending to it.
        getInteraction();

        // The position passed here indexes the adapter's list, which read uses to look up the
        // message id.
        mInteractionAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<InteractionBean>() {
            @Override
            public void onItemClick(View view, int position, InteractionBean item) {
                typelike(item.getTypelike(), position, item);
            }

            @Override
            public void onItemLongClick(View view, int position, InteractionBean item) {

            }

        });
    }

    // Opens the screen matching the message type, then marks the message as read
    private void typelike(int typelike, int position, InteractionBean item) {
        // Types 1 and 2 open the video details screen and differ only in the "video" extra; 3 to 8
        // open the article screen with the content id; 9 and 10 open list screens without extras;
        // any other type opens nothing but is still marked read.
        switch (typelike) {
            case 1:
                Bundle bundle1 = new Bundle();
                // Sets the local status of a live-play item to "2" before navigating; the list is
                // reloaded anyway once the read call succeeds.
                item.setStatus("2");
                // Concatenating "" turns the content id into a string extra, whatever its numeric
                // type.
                bundle1.putString("id", item.getContent_id() + "");
                bundle1.putString("video", "livePlay");
                MyApplication.openActivity(mContext, VideoParticularsActivity.class, bundle1);
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getContent_id() + "");
                bundle.putString("video", "video");
                MyApplication.openActivity(mContext, VideoParticularsActivity.class, bundle);
                break;
            case 5:
            case 6:
            case 7:
                Bundle bundle3 = new Bundle();
                bundle3.putString("change", "exchange");
                bundle3.putString("id", item.getContent_id() + "");
                MyApplication.openActivity(mContext, ArticleActivity.class, bundle3);
                break;
            case 3:
            case 4:
            case 8:
                Bundle bundle2 = new Bundle();
                bundle2.putString("change", "exchange");
                bundle2.putString("id", item.getContent_id() + "");
                MyApplication.openActivity(mContext, ArticleActivity.class, bundle2);
                break;
            case 9:
                MyApplication.openActivity(mContext, PatientMessageActivity.class);
                break;
            case 10:
                MyApplication.openActivity(mContext, ToDaySubscribeActivity.class);
                break;
            default:
                break;
        }
        // Runs for every type, including unhandled ones, right after the next screen is requested.
        read(position);
    }

    private void read(int position) {
        // The id is read from the adapter's list at the tapped position within the same tap, and
        // the request is tagged with type "interact".
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_MESSAGE_READ)
                .addParam("type","interact")
                .addParam("id",mInteractionAdapter.getList().get(position).getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String ret, String msg) {
                // Reloads from the first page, so the reload replaces the list instead of
                // appending.
                mPage = 1;
                getInteraction();
                // Lets a caller that started this screen for a result know that something was
                // marked read.
                InteractionActivity.this.setResult(RESULT_OK);
            }

            // Errors and failures leave both the list and the message's read state as they are.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getInteraction() {
        // Captures the page this request is for, so the callback can compare it with mPage after
        // later actions change it. For example, if load-more moves mPage to 3 and a refresh resets
        // it to 1 before page 3 returns, then 3 > 1 and that result is ignored.
        final int page = mPage;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_MESSAGE)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String ret, String msg) {
                        // A page asked for before a refresh started over is dropped.
                        if (page > mPage) {
                            return;
                        }
                        // A null or an empty result is treated as no data in both branches below.
                        mInteractionBean = JSONUtils.jsonString2Beans(ret, InteractionBean.class);
                        // Page 1 replaces the adapter list and toggles the empty view; later pages
                        // append to the list.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mInteractionBean != null && mInteractionBean.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                mInteractionAdapter.refreshList(mInteractionBean);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page also tells the footer that no more data
                                // follows.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mInteractionBean != null && mInteractionBean.size() > 0) {
                                mInteractionAdapter.appendToList(mInteractionBean);
                            } else {
                                // An empty later page means the end of the list was reached.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message; a failed first page then empties the list.
                        toast(msg);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // Removes all rows but leaves the empty view's visibility unchanged.
                            mInteractionAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            // A failed later page stops further load-more, and mPage keeps its
                            // advanced value.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Handled the same way as onError, but without a toast.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mInteractionAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        // The header indicator is stopped right away; the callback calls finishRefresh again when
        // the response arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            getInteraction();
            refreshlayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The cursor is advanced before the request, so the request asks for the next page.
            ++mPage;
            getInteraction();
            refreshlayout.finishLoadMore();
        });
    }
}
