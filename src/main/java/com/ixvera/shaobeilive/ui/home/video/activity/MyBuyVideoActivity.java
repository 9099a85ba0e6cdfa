/*
 * Lists the user's purchased videos from USER_BUY_VIDEO in a two-column grid, filtered by text
 * typed into the search field. initData sets the title, wires the search field, refresh layout and
 * grid adapter, then loads with an empty search. getMyBuyVideoData is the single loading path. The
 * keyboard search action calls it with the trimmed text, and emptying the field calls it with an
 * empty string. mPage is never changed in this class, so every request asks for page 1 and its
 * callbacks take the page-1 branches.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.video.apdater.MyBuyVideoAdapter;
import com.ixvera.shaobeilive.ui.home.video.bean.MyBuyVideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyBuyVideoActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;


    private MyBuyVideoAdapter mMyBuyVideoAdapter;
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_buy_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我购买的视频");
        initSearchEditText();
        initRefreshlLayout();
        // This must run before the first request so mMyBuyVideoAdapter is non-null when the
        // callbacks use it.
        initRecyclerView();
        // An empty search term starts the unfiltered list.
        getMyBuyVideoData("");
    }

    /**
     * 调用我购买的视频接口
     */
    private void getMyBuyVideoData(String search) {
        // The search term is not stored in a field, so each request carries only the text passed
        // in here.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_BUY_VIDEO)
                .addParam("search", search)
                .addParam("page", mPage)
                .isLoading(true)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                List<MyBuyVideoBean> list = JSONUtils.jsonString2Beans(data, MyBuyVideoBean.class);
                // A null or empty list counts as no data. On page 1 this clears the grid and shows
                // the empty view.
                if (list != null && list.size() > 0) {
                    //  获取到的数据长度
                    if (mPage == 1) {
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.GONE);
                        mMyBuyVideoAdapter.refreshList(list);
                    } else {
                        srfLayout.finishLoadMore();
                        mMyBuyVideoAdapter.appendToList(list);
                    }
                } else {
                    if (mPage == 1) {
                        srfLayout.finishRefresh();
                        mMyBuyVideoAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        srfLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                // On page 1, errors and network failures also clear the adapter, so rows from an
                // earlier search are not left beside the empty view.
                toast(msg);
                if (mPage == 1) {
                    srfLayout.finishRefresh();
                    mMyBuyVideoAdapter.clear();
                    llytNoData.setVisibility(View.VISIBLE);
                } else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage == 1) {
                    srfLayout.finishRefresh();
                    mMyBuyVideoAdapter.clear();
                    llytNoData.setVisibility(View.VISIBLE);
                } else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rlvLayout.setLayoutManager(manager);
        mMyBuyVideoAdapter = new MyBuyVideoAdapter(mContext);
        rlvLayout.setAdapter(mMyBuyVideoAdapter);

    }

    private void initRefreshlLayout() {
        // Pull-to-refresh only closes its indicator, and load-more is marked as having no more
        // data. Neither gesture sends a request.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srfLayout.finishRefresh();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * 搜索
     */
    private void initSearchEditText() {
        InputCheckUtil.filterEmoji(edtSearch, mContext);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                {
                    // Only the search action is handled. Blank input after trimming shows a toast
                    // and consumes the event without a request. Other actions return false so the
                    // default editor handling runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (TextUtils.isEmpty(v.getText().toString().trim())) {
                            Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                            return true;
                        } else {
                            //调用接口
                            getMyBuyVideoData(v.getText().toString().trim());
                            return true;
                        }
                    }
                    return false;
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads the unfiltered list once the field becomes empty, for example after the
                // last character is deleted.
                if (StringUtils.isEmpty(s)) {
                    getMyBuyVideoData("");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which sets up the layout the views are found in.
        ButterKnife.bind(this);
    }
}
