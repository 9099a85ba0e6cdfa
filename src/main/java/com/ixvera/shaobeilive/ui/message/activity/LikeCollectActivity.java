/*
 * Shows the user's like and collect messages as a paged, pull-to-refresh list, and opens the
 * matching detail screen when a row is tapped. initData builds the list, attaches the refresh
 * listeners, requests page 1, and also tells the server these messages have been read. Refresh and
 * load-more both change the shared mPage field and call getLikeData. That method's callbacks use
 * mPage to decide between replacing and appending rows, and between the empty view and the
 * no-more-data state. A tap is routed by the item's numeric type to one of four screens.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.ui.message.adapter.LikeCollectAdapter;
import com.ixvera.shaobeilive.ui.message.bean.LikeCollectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 消息-点赞
 */
public class LikeCollectActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<LikeCollectBean> {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private LikeCollectAdapter mLikeAdapter;

    /**
     * One-based page number: reset to 1 on refresh and incremented before each load-more. The
     * callbacks test it against 1.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        // activity_like_collect must contain rlv_layout, srf_layout, tv_no_data and llyt_no_data
        // for binding to succeed.
        return R.layout.activity_like_collect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("点赞收藏");

        initRecyclerView();

        initRefreshLayout();

        // Loads page 1 while mPage still holds its initial value.
        getLikeData();

        // Enqueued right after the list request. The two calls are independent and can finish in
        // either order.
        isRead();
    }

    // 点赞列表
    private void getLikeData() {
        // Posts the page number as a form field with the loading indicator on. Exactly one of the
        // three callbacks handles the outcome.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_MSG_LIST)
                .addParam("page", mPage)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // An empty payload shows the no-data view on page 1, or sets the
                        // no-more-data state on later pages. The return skips parsing.
                        if (StringUtils.isEmpty(data)) {
                            // 第一页进行空页面显示
                            if (mPage == 1) {
                                llytNoData.setVisibility(View.VISIBLE);
                                mLikeAdapter.clear();

                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // Parses the payload as a JSON array of LikeCollectBean.
                        List<LikeCollectBean> likeList = JSONUtils.jsonString2Beans(data, LikeCollectBean.class);
                        if (likeList.size() > 0) {
                            // 刷新
                            if (mPage == 1) {
                                llytNoData.setVisibility(View.GONE);
                                srfLayout.finishRefresh();
                                // The first page replaces every row, including rows appended by
                                // earlier load-mores.
                                mLikeAdapter.refreshList(likeList);
                            } else {
                                // 加载
                                srfLayout.finishLoadMore();
                                mLikeAdapter.appendToList(likeList);
                            }
                        } else {
                            // 第一页进行空页面显示
                            if (mPage == 1) {
                                // Zero parsed items are treated the same as an empty payload.
                                llytNoData.setVisibility(View.VISIBLE);
                                mLikeAdapter.clear();

                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Toasts the server's message, then ends refresh or load-more exactly as
                        // an empty result does.
                        toast(msg);

                        // 第一页进行空页面显示
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);

                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // Network failure: no message, only the spinner or load-more state is ended.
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

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list.
                mPage = 1;
                getLikeData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 has loaded, the next pull-up asks for page 3.
                mPage++;
                getLikeData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);

        mLikeAdapter = new LikeCollectAdapter(mContext);
        rlvLayout.setAdapter(mLikeAdapter);
        // Row taps are delivered to this activity's onItemClick.
        mLikeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by way of LikeCollectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    // 按类型跳转到对应详情
    @Override
    public void onItemClick(View view, int position, LikeCollectBean itemBean) {
        // Every case reads like_id as the target id. Types 1 and 5 send it as a String, while
        // types 2 and 4 send it as an int, so each destination must read the matching extra type.
        Bundle bundle = new Bundle();

        int type = itemBean.getType();
        switch (type) {
            case 1: // 动态点赞
                bundle.putString("id", "" + itemBean.getLike_id());
                // Opens the details screen for a result, with request code 1001.
                MyApplication.openActivityForResult(mContext, ExChangeDetailsActivity.class, bundle, 1001);
                break;
            case 2: // 视频点赞
                bundle.putInt("id", itemBean.getLike_id());
                MyApplication.openActivity(mContext, VideoDetailsActivity.class, bundle);
                break;
            case 4: // 直播点赞
                bundle.putInt("id", itemBean.getLike_id());
                // The extra "video" set to "livePlay" is the only thing that distinguishes type 4
                // from other uses of VideoParticularsActivity.
                bundle.putString("video", "livePlay");
                MyApplication.openActivity(mContext, VideoParticularsActivity.class, bundle);
                break;
            case 5: // 健康点赞
                // The extra "change" set to "health" goes with the id to ArticleActivity.
                bundle.putString("change", "health");
                bundle.putString("id", "" + itemBean.getLike_id());
                MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
                // Any type not listed, such as 3, matches no case, so the tap does nothing.
                break;
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, LikeCollectBean itemBean) {

    }

    /**
     * Posts type "likes" to the read endpoint. Success is ignored, an error is toasted, and a
     * network failure is silent.
     */
    private void isRead() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.READ)
                .addParam("type", "likes")
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {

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
