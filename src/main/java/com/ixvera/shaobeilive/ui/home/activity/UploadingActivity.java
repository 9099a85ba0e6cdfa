/*
 * Lists the user's uploaded records page by page, with pull-to-refresh and load-more. uploading()
 * posts the current mPage to the index endpoint and parses the "data" node into beans. Page 1
 * replaces the list or shows the empty view, while later pages append. The refresh listeners set
 * mPage before each request, and each response is read against mPage as it stands when the
 * response arrives. Tapping a row opens that record's detail.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.UploadingAdapter;
import com.ixvera.shaobeilive.ui.home.bean.UploadingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @info 我的上传
 */

public class UploadingActivity extends BaseActivity {

    @BindView(R.id.rlv_uploading)
    RecyclerView rlvUploading;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private UploadingAdapter mUploadingAdapter;
    /**
     * Holds only the most recently parsed page. The adapter keeps the accumulated rows.
     */
    private List<UploadingBean> mUploadingBean = new ArrayList<>();
    /**
     * The 1-based page number sent with each request.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploading;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的上传");

        initRefreshLayout();
        rlvUploading.setLayoutManager(new LinearLayoutManager(mContext));
        mUploadingAdapter = new UploadingAdapter(mContext);
        rlvUploading.setAdapter(mUploadingAdapter);

        // Loads page 1 when the screen starts, without any pull gesture.
        uploading();

        mUploadingAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<UploadingBean>() {
            @Override
            public void onItemClick(View view, int position, UploadingBean model) {
                Bundle bundle = new Bundle();
                // The record id is passed under "data_key" to the detail screen.
                bundle.putString("data_key", model.getId());
                MyApplication.openActivity(mContext, RecordDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, UploadingBean model) {

            }
        });
    }

    private void uploading() {
        // The page number is sent as a string form parameter.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_INDEX)
                .addParam("page", mPage + "").post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e("sssssssss_uploading", data);
                StyledDialogUtils.getInstance().dismissLoading();
                String noteJson = JSONUtils.getNoteJson(data, "data");
                mUploadingBean = JSONUtils.jsonString2Beans(noteJson, UploadingBean.class);
                // Page 1 covers the first load and pull-to-refresh, so rows are replaced rather
                // than appended.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (mUploadingBean != null && mUploadingBean.size() > 0) {
                        mUploadingAdapter.refreshList(mUploadingBean);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        mUploadingAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                        // An empty first page also shuts off load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    // A later page with no rows marks the end of the data, so load-more stops
                    // firing.
                    if (mUploadingBean != null && mUploadingBean.size() > 0) {
                        mUploadingAdapter.appendToList(mUploadingBean);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Any error on a later page ends load-more. On page 1 the list is cleared and the
                // empty view is shown.
                if (mPage != 1) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (mPage == 1 || code == 2) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mUploadingAdapter.clear();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A network failure takes the same page-1 versus later-page split as onError.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mUploadingAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRefreshLayout() {

        /**
         * 下拉刷新
         */
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes the response replace the adapter's contents.
            mPage = 1;
            uploading();
        });
        /**
         * 加载更多
         */
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request, so the first load-more asks for page 2.
            mPage++;
            uploading();
        });
    }
}
