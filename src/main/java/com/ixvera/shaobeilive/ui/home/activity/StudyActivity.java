/*
 * Shows a paged list of study entries loaded from HOME_STUDY. mPage is shared by the
 * pull-to-refresh and load-more listeners and by the request callbacks. Refresh resets it to 1 and
 * load-more increments it, and getStudy then either replaces or appends the rows and finishes the
 * matching indicator. Tapping a row has two outcomes. When the activity was started with type 1,
 * it returns the row's title and id to the caller. Otherwise it opens ArticleActivity for that id.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Intent;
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
import com.ixvera.shaobeilive.ui.home.adapter.StudyAdapter;
import com.ixvera.shaobeilive.ui.home.bean.StudyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class StudyActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<StudyBean> {

    @BindView(R.id.rlv_study)
    RecyclerView rlvStudy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private StudyAdapter mStudyAdapter;
    /**
     * Holds only the most recently parsed page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private List<StudyBean> mStudyBean;
    /**
     * Page numbers start at 1. The listeners set this before calling getStudy, and the callbacks
     * read it when the response arrives to choose replace or append.
     */
    private int mPage = 1;

    /**
     * Reads the "type" extra on every call and defaults to 0 when it is absent, so any value other
     * than 1 means browse mode.
     */
    public int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("医学研究");
        initRefreshLayout();
        rlvStudy.setLayoutManager(new LinearLayoutManager(this));
        mStudyAdapter = new StudyAdapter(mContext);
        rlvStudy.setAdapter(mStudyAdapter);
        mStudyAdapter.setOnItemClickListener(this);
        // Only this first load shows the loading dialog; refresh and load-more pass false because
        // the layout shows its own header and footer.
        getStudy(true);
    }

    /**
     * The page is sent as a string; after two load-mores mPage is 3 and the request carries "3".
     */
    private void getStudy(boolean isShow) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_STUDY)
                .addParam("page", mPage + "")
                .isLoading(isShow)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed list may be null or empty; both cases count as no data below.
                        mStudyBean = JSONUtils.jsonString2Beans(data, StudyBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mStudyBean == null || mStudyBean.size() <= 0) {
                                llytNoData.setVisibility(View.VISIBLE);
                                mStudyAdapter.clear();
                                // An empty first page also turns off load-more, so the footer does
                                // not ask for page 2.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Re-enables load-more after an earlier no-more-data state, for
                                // example when the list is refreshed after reaching its end.
                                refreshLayout.resetNoMoreData();
                                mStudyAdapter.refreshList(mStudyBean);
                                llytNoData.setVisibility(View.GONE);
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mStudyBean == null || mStudyBean.size() <= 0) {
                                // An empty later page marks the end of the list. mPage keeps its
                                // incremented value until a refresh resets it.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.resetNoMoreData();
                                mStudyAdapter.appendToList(mStudyBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // If page 1 fails, the old rows are cleared and the empty view is shown.
                        // If a later page fails, the loaded rows stay and load-more is turned off.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mStudyAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures are handled the same way as server errors.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mStudyAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            mPage = 1;
            getStudy(false);
        });
        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            // Incremented before the request, so getStudy fetches the next page.
            mPage++;
            getStudy(false);
        });
    }

    @Override
    public void onItemClick(View view, int position, StudyBean data) {
        // Picker mode: the id is returned as a string together with the title under RESULT_OK, and
        // finishing hands the result back to the caller.
        if (getType() == 1) {
            Intent intent = new Intent();
            intent.putExtra("title", data.getTitle());
            intent.putExtra("id", data.getId() + "");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Browse mode opens the article screen with "change" set to "study" so it shows this
            // row's id.
            Bundle bundle = new Bundle();
            bundle.putString("change", "study");
            bundle.putString("id", data.getId() + "");
            MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
        }

    }

    @Override
    public void onItemLongClick(View view, int position, StudyBean data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study;
    }
}
