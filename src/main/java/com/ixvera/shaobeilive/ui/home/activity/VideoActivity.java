/*
 * Shows a two-column grid of videos loaded by one POST request when the activity initialises.
 * initData sets up the refresh layout and the grid adapter before getVideo runs, because every
 * callback of that request writes to the adapter and to the no-data layout. Each callback closes
 * the loading dialog that getVideo opens and ends the refresh animation.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.VideoAdapter;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能模块：视频
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.rlv_video)
    RecyclerView rlvVideo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Replaced, not appended to, by each successful response.
     */
    private List<VideoBean> mVideoBean = new ArrayList<>();
    private VideoAdapter mVideoAdapter;
    /**
     * Sent as the builder's isLoading flag on every request; nothing in this class changes it from
     * true.
     */
    private boolean isLoading = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("精讲视频");
        initRefreshLayout();

        rlvVideo.setLayoutManager(new GridLayoutManager(mContext,2));
        // Created before getVideo so the callbacks, which call refreshList or clear on it, never
        // meet a null adapter.
        mVideoAdapter = new VideoAdapter(mContext);
        rlvVideo.setAdapter(mVideoAdapter);

        getVideo();
    }

    /**
     * 获取视频
     */
    private void getVideo() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_VIDEO)
                .post()
                .isLoading(isLoading)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mVideoBean = JSONUtils.jsonString2Beans(data,VideoBean.class);
                        refreshLayout.finishRefresh();
                        // A null or empty result clears the list, shows the empty layout and
                        // marks load-more finished; a non-empty result first clears that mark.
                        if(mVideoBean == null || mVideoBean.size() <=0){
                            mVideoAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                            mVideoAdapter.refreshList(mVideoBean);
                            llytNoData.setVisibility(View.GONE);

                        }
                    }

                    // onError and onFailure, which receives the IOException from the call, behave
                    // the same: the empty layout is shown, the refresh is ended and the adapter is
                    // emptied.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        mVideoAdapter.clear();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        mVideoAdapter.clear();
                    }
                });
    }

    /**
     * 初始化refreshLayout
     */
    private void initRefreshLayout() {
        // Both gestures only end their own animation and neither calls getVideo, so the list is
        // fetched just once, from initData.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.finishRefresh());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.finishLoadMore());
    }

}
