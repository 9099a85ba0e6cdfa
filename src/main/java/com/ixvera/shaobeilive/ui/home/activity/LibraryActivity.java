/*
 * Lists library records page by page from HOME_STYLE_LIB and opens RecordDetailActivity for a
 * tapped record. Records are filtered either by a typed keyword or by 16 values picked in the
 * LibSearchView filter panel, whose option lists come from HOME_STYLE_LIB_CONFIG at start.
 * keyWords, filters, currentPage and isRefresh hold the current query. Typing or a panel callback
 * starts a new query at page 1 and drops the other kind of criteria. Pull-to-refresh and load-more
 * replay the stored query through loadPage. searchSeq numbers each request so that only the newest
 * response changes the list.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.bean.SearchConfigBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.LibraryAdapter;
import com.ixvera.shaobeilive.ui.home.bean.LibraryBean;
import com.ixvera.shaobeilive.widget.LibSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LibraryActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.lsv_search)
    LibSearchView lsvSearch;
    @BindView(R.id.rlv_libray)
    RecyclerView rlvLibray;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_title)
    TextView rightTitle;


    private LibraryAdapter mLibraryAdapter;
    /**
     * 1-based page number sent as "page". It goes up before a load-more and is stepped back if
     * that request fails.
     */
    private int currentPage = 1;
    /**
     * True when the next response replaces the list, false when it is added to the end.
     */
    private boolean isRefresh = true;
    /**
     * Trimmed search-box text. An empty value sends no "search" parameter.
     */
    private String keyWords = "";
    /**
     * The last panel filters, in loadSearch's order after the keyword; null entries are left out.
     */
    private String[] filters = new String[16];
    /**
     * Number of the latest request. A response with an older number is dropped, so a slow reply to
     * an outdated query cannot overwrite a newer one.
     */
    private int searchSeq = 0;
    /**
     * Rows handed to the adapter. A first-page response replaces this list, and later pages are
     * added to it.
     */
    private List<LibraryBean.Library> libraryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_libray;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的数据库");
        rightTitle.setText("筛选");

        rlvLibray.setLayoutManager(new LinearLayoutManager(mContext));
        mLibraryAdapter = new LibraryAdapter(mContext);
        rlvLibray.setAdapter(mLibraryAdapter);
        // A tapped record opens its detail screen with the record id under "data_key".
        mLibraryAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LibraryBean.Library>() {
            @Override
            public void onItemClick(View itemView, int position, LibraryBean.Library info) {
                Bundle bundle = new Bundle();
                bundle.putString("data_key", info.getId());
                MyApplication.openActivity(mContext, RecordDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View itemView, int position, LibraryBean.Library info) {

            }
        });

        loadConfigData();
        // First load with no keyword and no filters, so only page=1 is sent.
        loadSearch(keyWords, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change starts a new keyword query and throws away the panel filters,
                // so the keyword and the filters are never sent together. Every keystroke sends a
                // request, and searchSeq keeps only the last reply.
                currentPage = 1;
                filters = new String[16];
                isRefresh = true;
                if (!StringUtils.isEmpty(editable)) {
                    keyWords = editable.toString().trim();
                    loadSearch(keyWords, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    return;
                }

                keyWords = "";
                loadSearch(keyWords, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging and refresh repeat the keyword and the last panel filters.
                currentPage++;
                isRefresh = false;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                isRefresh = true;
                loadPage();
            }
        });

        // The panel callback hides the panel, clears the keyword and stores the 16 values. They
        // must be stored in the order loadPage reads them back.
        lsvSearch.setOnCallback((cate, nation, sex, age, diagnose, rectum, bleeding, sbzs_zb,
                                 sbzs_zc, sbzs_ssfs, yw_jzfs, sh_qt, sh_sy, sh_lx, swsj, ycsj) -> {
            lsvSearch.setVisibility(View.GONE);
            currentPage = 1;
            isRefresh = true;
            keyWords = "";
            filters = new String[]{cate, nation, sex, age, diagnose, rectum, bleeding,
                    sbzs_zb, sbzs_zc, sbzs_ssfs, yw_jzfs, sh_qt, sh_sy, sh_lx, swsj, ycsj};
            loadSearch(keyWords, cate, nation, sex, age, diagnose, rectum, bleeding,
                    sbzs_zb, sbzs_zc, sbzs_ssfs, yw_jzfs, sh_qt, sh_sy, sh_lx, swsj, ycsj);
        });
    }

    /**
     * Repeats the current keyword and stored filters for the page in currentPage. The filters must
     * stay in the same order as loadSearch's parameters.
     */
    private void loadPage() {
        loadSearch(keyWords, filters[0], filters[1], filters[2], filters[3], filters[4], filters[5],
                filters[6], filters[7], filters[8], filters[9], filters[10], filters[11], filters[12],
                filters[13], filters[14], filters[15]);
    }

    /**
     * Reads the "default", "zb", "zc" and "qt" arrays from the response and gives each list of
     * SearchConfigBean to the matching panel setter. Errors and failures are ignored.
     */
    private void loadConfigData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_STYLE_LIB_CONFIG)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("ssssssssssssss", data);
                        String defaultList = JSONUtils.getNoteJson(data, "default");
                        String zbList = JSONUtils.getNoteJson(data, "zb");
                        String zcList = JSONUtils.getNoteJson(data, "zc");
                        String qtList = JSONUtils.getNoteJson(data, "qt");

                        List<SearchConfigBean> mDefaultList = JSONUtils.jsonString2Beans(defaultList, SearchConfigBean.class);
                        List<SearchConfigBean> mZbList = JSONUtils.jsonString2Beans(zbList, SearchConfigBean.class);
                        List<SearchConfigBean> mZcList = JSONUtils.jsonString2Beans(zcList, SearchConfigBean.class);
                        List<SearchConfigBean> mQtList = JSONUtils.jsonString2Beans(qtList, SearchConfigBean.class);
                        lsvSearch.setDefaultList(mDefaultList);
                        lsvSearch.setQtList(mQtList);
                        lsvSearch.setZbList(mZbList);
                        lsvSearch.setZcList(mZcList);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Builds the list request from the non-empty arguments only. Some arguments go out under
     * different server names, such as sbzs_zb as sbzs_ssfs_zb and yw_jzfs as ywjjx_jzfs. The page
     * is always sent.
     */
    private void loadSearch(String key, String cate, String nation, String sex, String age, String diagnose, String rectum, String bleeding,
                            String sbzs_zb, String sbzs_zc, String sbzs_ssfs, String yw_jzfs, String sh_qt, String sh_sy, String sh_lx, String swsj, String ycsj) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_STYLE_LIB);
        if (!StringUtils.isEmpty(key))
            builder.addParam("search", key);
        if (!StringUtils.isEmpty(cate))
            builder.addParam("cate", cate);
        if (!StringUtils.isEmpty(nation))
            builder.addParam("nation", nation);
        if (!StringUtils.isEmpty(sex))
            builder.addParam("sex", sex);
        if (!StringUtils.isEmpty(age))
            builder.addParam("age", age);
        if (!StringUtils.isEmpty(diagnose))
            builder.addParam("diagnose", diagnose);
        if (!StringUtils.isEmpty(rectum))
            builder.addParam("rectum", rectum);
        if (!StringUtils.isEmpty(bleeding))
            builder.addParam("bleeding", bleeding);
        if (!StringUtils.isEmpty(sbzs_zb))
            builder.addParam("sbzs_ssfs_zb", sbzs_zb);
        if (!StringUtils.isEmpty(sbzs_zc))
            builder.addParam("sbzs_ssfs_zc", sbzs_zc);
        if (!StringUtils.isEmpty(sbzs_ssfs))
            builder.addParam("sbzs_ssfs", sbzs_ssfs);
        if (!StringUtils.isEmpty(yw_jzfs))
            builder.addParam("ywjjx_jzfs", yw_jzfs);
        if (!StringUtils.isEmpty(sh_qt))
            builder.addParam("shqt_xgpj", sh_qt);
        if (!StringUtils.isEmpty(sh_sy))
            builder.addParam("shsy_xgpj", sh_sy);
        if (!StringUtils.isEmpty(sh_lx))
            builder.addParam("shlx_xgpj", sh_lx);
        if (!StringUtils.isEmpty(swsj))
            builder.addParam("swsj", swsj);
        if (!StringUtils.isEmpty(ycsj))
            builder.addParam("ycsj", ycsj);

        // The number is captured before the request is queued, so each callback can tell whether a
        // newer search has started since.
        final int seq = ++searchSeq;
        builder.addParam("page", currentPage + "")
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A stale reply returns before touching the refresh layout too; the newer request
                // finishes the refresh or load-more indicator.
                if (seq != searchSeq)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                LogUtils.e("sssssssssssssss", data);

                LibraryBean libraryBean = JSONUtils.jsonString2Bean(data, LibraryBean.class);
                // No data on a load-more leaves the rows as they are; no data on a first page
                // clears both libraryList and the adapter.
                if (libraryBean == null || libraryBean.getData().isEmpty()) {
                    if (!isRefresh) {
                        refreshLayout.resetNoMoreData();
                        return;
                    }

                    if (libraryList != null)
                        libraryList.clear();
                    mLibraryAdapter.clear();
                    return;
                }

                if (isRefresh) {
                    // A first page takes the response's own list, so later pages are added into
                    // that same list.
                    libraryList = libraryBean.getData();
                } else {
                    libraryList.addAll(libraryBean.getData());
                }
                mLibraryAdapter.refreshList(libraryList);
            }

            @Override
            public void onError(int code, String msg) {
                if (seq != searchSeq)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Example: a load-more from page 2 sets currentPage to 3, and if it fails it goes
                // back to 2, so the next load-more asks for page 3 again. A first-page failure
                // leaves the page at 1.
                if (!isRefresh)
                    currentPage--;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (seq != searchSeq)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (!isRefresh)
                    currentPage--;
            }
        });
    }

    /**
     * The title-bar button opens the filter panel; a click on the panel view itself closes it.
     */
    @OnClick({R.id.right_title, R.id.lsv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                lsvSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.lsv_search:
                lsvSearch.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * When the filter panel is open, Back only closes it; otherwise the activity handles Back as
     * usual.
     */
    @Override
    public void onBackPressed() {
        if (lsvSearch.getVisibility() == View.VISIBLE) {
            lsvSearch.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
