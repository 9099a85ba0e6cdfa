/*
 * Shows search results for exchange posts in a paged list with pull-to-refresh and load-more, and
 * handles taps on list rows. initData sets the title, list and refresh listeners, then loads page
 * 1. getExChange posts the page number and the "search" intent extra. The shared mPage field then
 * decides whether a response replaces the list or is appended to it. A row tap either sends a like
 * request, opens a video or article screen, or opens the details screen. A like response updates
 * just the tapped row.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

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
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExChangeSpaceAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ExChangeSearchActivity extends BaseActivity implements ExChangeSpaceAdapter.OnClickListener {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    /**
     * One-based page number. Pull-to-refresh resets it to 1 and load-more increments it, and every
     * getExChange callback reads it to choose refresh or append handling.
     */
    private int mPage = 1;
    private ExChangeSpaceAdapter mSpaceAdapter;


    /**
     * Reads the "search" extra set by whoever started this screen and sends it unchanged as the
     * search parameter.
     */
    private String getSearch() {
        return getIntent().getStringExtra("search");
    }

    private int getCateID() {
        return getIntent().getIntExtra("cate_id", 0);
    }

    @Override
    protected int getLayoutId() {
        // Reuses activity_system_list, which must contain rlv_layout, llyt_no_data and srf_layout
        // or binding fails.
        return R.layout.activity_system_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("搜索结果");
        // The adapter must exist before getExChange runs, because the response calls refreshList
        // on mSpaceAdapter.
        initRecyclerView();
        initRefreshLayout();
        getExChange();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mSpaceAdapter = new ExChangeSpaceAdapter(mContext);
        rlvLayout.setAdapter(mSpaceAdapter);
        // Registers this activity as the adapter's click listener, so row taps arrive in
        // onItemClick.
        mSpaceAdapter.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        // A refresh goes back to page 1, so its response replaces the list instead of appending.
        srfLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            mPage = 1;
            getExChange();

        });
        // Load-more advances mPage before requesting. For example, going from page 2 to 3 fetches
        // page 3 and appends it.
        srfLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            mPage++;
            getExChange();
        });
    }

    private void getExChange() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTERFLOW_LIST)
                .addParam("page", mPage)
                .addParam("search", getSearch())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Empty data on page 1 shows the empty view and ends the refresh. On a
                        // later page it ends load-more with no more data, which stops further
                        // load-more requests.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                mSpaceAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // A null or empty parsed list takes the same path as empty data in the
                        // else branch below.
                        List<ExChangeSpaceBean> list = JSONUtils.jsonString2Beans(data, ExChangeSpaceBean.class);
                        if (list != null && list.size() > 0) {
                            // Page 1 replaces the adapter contents and hides the empty view, so a
                            // new result set clears an earlier empty state.
                            if (mPage == 1) {
                                srfLayout.finishRefresh();
                                llytNoData.setVisibility(View.GONE);
                                mSpaceAdapter.refreshList(list);
                            } else {
                                srfLayout.finishLoadMore();
                                mSpaceAdapter.appendToList(list);
                            }
                        } else {
                            if (mPage == 1) {
                                mSpaceAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                srfLayout.finishRefresh();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // Server errors take the empty-result path. A failed first page shows the
                    // empty view, and a failed later page ends loading as if the list had run out.
                    @Override
                    public void onError(int code, String msg) {
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // Network failures behave like onError above on page 1; a failed later page
                    // is lowered again so the next load-more retries it.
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
        // Fills the @BindView fields from this activity's window, after the superclass has created
        // the activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View v, int position, ExChangeSpaceBean bean) {
        // Dispatches on the id of the tapped child view. Any unmatched id, such as the row itself,
        // opens the details screen with request code 1001.
        if (v.getId() == R.id.tv_top) {
            //置顶

        } else if (v.getId() == R.id.tv_like) {
            onAddLike(bean.getId(), position);

        } else if (v.getId() == R.id.rllt_video) {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            // Uses only the first entry of getFile_url(), so a video row needs at least one file
            // URL or get(0) throws.
            bundle.putString("videoURL", bean.getFile_url().get(0));
            MyApplication.openActivity(mContext, VideoPlayActivity.class, bundle);
        } else if (v.getId() == R.id.llyt_article) {
            Bundle bundle = new Bundle();
            // The post id is sent as a string, built by appending "" to the int.
            bundle.putString("id", bean.getId() + "");
            MyApplication.openActivity(mContext, ArticleDetialActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId() + "");
            MyApplication.openActivityForResult(mContext, ExChangeDetailsActivity.class, bundle, 1001);
        }
    }


    /**
     * Posts type 1 and the post id to the like endpoint. The reply sets the row's like flag, and
     * position selects the adapter item to change.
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
                        ExChangeSpaceBean bean = mSpaceAdapter.getItem(position);
                        // Only the exact message "点赞成功" marks the row liked. Any other success
                        // message sets is_like to 0.
                        if ("点赞成功".equals(msg)) {
                            bean.setIs_like(1);
                        } else {
                            bean.setIs_like(0);
                        }
                        // Redraws only the tapped row so its like state matches the flag just set.
                        mSpaceAdapter.notifyItemChanged(position);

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
