/*
 * Lists posts from the MY_INTERFLOW endpoint for one status, given as "type" in the arguments, in
 * a paged pull-to-refresh list whose items can be opened or deleted. initData sets up the
 * RecyclerView with a delete-enabled adapter, wires the refresh listeners and requests page 1.
 * Every request goes through getMyExchangeData, whose callbacks read the shared mPage counter to
 * choose between replacing and extending the list. Refresh, becoming visible again and a
 * successful delete all reset mPage to 1 before requesting, while load-more increments it first.
 * onItemClick routes each tapped sub-view to video playback, article detail, the image viewer,
 * deletion or the post detail screen.
 */
package com.ixvera.shaobeilive.ui.home.exchange.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ArticleDetialActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.CheckBigImageActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.VideoPlayActivity;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExChangeSpaceAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** @desc: 交流区-我的交流区
 */
public class ExchangeCheckFragment extends LazyBaseFragments implements ExChangeSpaceAdapter.OnClickListener {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * 1-based page number sent with every list request; the callbacks compare it with 1 to tell a
     * fresh load from a load-more.
     */
    private int mPage = 1;
    /**
     * Stays false until the first successful list response, so visibility changes before then
     * trigger no request.
     */
    private boolean hasLoaded = false;
    private ExChangeSpaceAdapter mExChangeSpaceAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRecyclerLayout();
        initRefreshLayout();
        getMyExchangeData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the tab becomes visible again after the first load, so changes made
        // elsewhere show up; the list restarts from page 1.
        if (isVisibleToUser && hasLoaded) {
            mPage = 1;
            getMyExchangeData();
        }
    }

    private void initRecyclerLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManager);
        mExChangeSpaceAdapter = new ExChangeSpaceAdapter(mContext);
        mExChangeSpaceAdapter.setDelet(true);
        rlvLayout.setAdapter(mExChangeSpaceAdapter);
        // The fragment receives every item and sub-view click through onItemClick.
        mExChangeSpaceAdapter.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the callbacks take the replace path rather than
                // the append path.
                mPage = 1;
                getMyExchangeData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the next page is sent and the callbacks take
                // the append path, because mPage is no longer 1.
                mPage++;
                getMyExchangeData();
            }
        });
    }

    private void getMyExchangeData() {
        // The status comes from the int newInstance stored; Bundle.getInt returns 0 when the key
        // is absent.
        int type = getArguments().getInt("type");
        // Form-encoded POST carrying the status, an empty search term and the current page.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_INTERFLOW)
                .addParam("status", type)
                .addParam("search", "")
                .addParam("page", mPage)
                .form()
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Enables the reload in setUserVisibleHint for later visibility changes.
                        hasLoaded = true;
                        List<ExChangeSpaceBean> listBeans = JSONUtils.jsonString2Beans(data, ExChangeSpaceBean.class);
                        // There are four outcomes: a non-empty page 1 replaces the list and hides
                        // the empty view; a non-empty later page is appended; an empty or
                        // unparsable page 1 clears the list and shows the empty view; an empty
                        // later page marks no more data, which stops load-more. For example, with
                        // mPage at 3 and an empty array, finishLoadMoreWithNoMoreData runs and
                        // pages 1 and 2 stay on screen.
                        if (listBeans != null && listBeans.size() > 0) {
                            if (mPage == 1) {
                                srfLayout.finishRefresh();
                                llytNoData.setVisibility(View.GONE);
                                mExChangeSpaceAdapter.refreshList(listBeans);
                            } else {
                                srfLayout.finishLoadMore();
                                mExChangeSpaceAdapter.appendToList(listBeans);
                            }
                        } else {
                            if (mPage == 1) {
                                mExChangeSpaceAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message, then stops whichever spinner is running; on
                        // page 1 the empty view is shown but the adapter keeps its current items.
                        toast(msg);
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are handled like onError, but without a message.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }


    @Override
    public void onItemClick(View v, int position, ExChangeSpaceBean entity) {
        // Branches on the id of the clicked sub-view. A tv_top tap does nothing, and any id not
        // listed here opens the post's detail screen.
        if (v.getId() == R.id.tv_top) {

        } else if (v.getId() == R.id.rllt_video) {
            Bundle bundle = new Bundle();
            bundle.putString("title", entity.getTitle());
            // Only the first file URL is passed, as the video to play.
            bundle.putString("videoURL", entity.getFile_url().get(0));
            MyApplication.openActivity(mContext, VideoPlayActivity.class, bundle);
        } else if (v.getId() == R.id.llyt_article) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId() + "");
            MyApplication.openActivity(mContext, ArticleDetialActivity.class, bundle);
        } else if (v.getId() == R.id.iv_img) {
            // The file list is cast to ArrayList to fit putStringArrayList, so getFile_url must
            // return an ArrayList instance at runtime or the cast throws ClassCastException.
            Bundle bundle = new Bundle();
            //子位置
            bundle.putStringArrayList("urlList", (ArrayList<String>) (entity.getFile_url()));
            // The viewer receives the whole URL list together with the position passed to this
            // callback.
            bundle.putInt("position", position);
            MyApplication.openActivity(mContext, CheckBigImageActivity.class, bundle);
        } else if (v.getId() == R.id.iv_delete) {
            onDelete(entity.getId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId() + "");
            // Request code 1001 identifies this launch when its result comes back.
            MyApplication.openActivityForResult(mContext, ExChangeDetailsActivity.class, bundle, 1001);
        }
    }

    /**
     * @desc: 删除
     */
    private void onDelete(int id) {
        // Sends the post id as a form POST; on success it shows the server's message and reloads
        // from page 1, so the list reflects the deletion.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEL_INTERFLOW)
                .addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        mPage = 1;
                        getMyExchangeData();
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

    /**
     * The type given here becomes the status parameter of every list request this fragment sends.
     */
    public static ExchangeCheckFragment newInstance(int type) {
        ExchangeCheckFragment fragment = new ExchangeCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
