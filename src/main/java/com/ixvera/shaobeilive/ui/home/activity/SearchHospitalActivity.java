/*
 * Lets the user pick a hospital from a list that is loaded once from the server and filtered
 * locally as they type, then returns the choice to the caller. toActivity starts this screen for a
 * result, and initData sets up the list and adapter, fetches the full list and attaches a text
 * watcher. Each edit filters the cached full list in memory without another request. Tapping a row
 * returns that bean under the key "model" with RESULT_OK and closes the screen. Pull-to-refresh
 * and load-more are both switched off, so the single fetch is the only data source.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.SearchHospitalItemAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ShowHospitalBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchHospitalActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<ShowHospitalBean>{

    /**
     * Needs an Activity rather than a plain Context because the result comes back to mContext's
     * onActivityResult with the given requestCode.
     */
    public static void toActivity(Activity mContext,int requestCode){
        Intent  intent=new Intent(mContext,SearchHospitalActivity.class);
        mContext.startActivityForResult(intent,requestCode);
    }
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rllyt_title)
    RelativeLayout rllytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rlv_subscribe)
    RecyclerView rlvSubscribe;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Full list from the last successful fetch; the filter reads it but never changes it.
     */
    private List<ShowHospitalBean> mShowHospitalBeans=new ArrayList<>();

        /**
         * Reused holder for filter matches, cleared and refilled on each non-empty query so the
         * adapter only ever gets the current matches.
         */
        private List<ShowHospitalBean> mSearchShowHospitalBeans=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hospital_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择医院");
        edtSearch.setHint("请输入医院名称");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvSubscribe.setLayoutManager(manager);
        mSearchHospitalItemAdapter = new SearchHospitalItemAdapter(mContext);
        rlvSubscribe.setAdapter(mSearchHospitalItemAdapter);
        mSearchHospitalItemAdapter.setOnItemClickListener(this);
        getAllHospitalList();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, a query of only spaces counts as empty and brings
                // back the full list.
                disposeSearchHospitalList(s.toString().trim());

            }
        });
    }

    private void disposeSearchHospitalList(String text){
        // Matching is a case-sensitive substring test on the title: with the titles "City
        // Hospital" and "County Clinic", the query "Hos" keeps only the first and "hos" keeps
        // none.
        if (!StringUtils.isEmpty(text)){
            if (mSearchShowHospitalBeans==null){
                mSearchShowHospitalBeans=new ArrayList<>();
            }
            mSearchShowHospitalBeans.clear();
            // If the full list has not arrived yet or came back empty, any query gives an empty
            // result list.
            if (mShowHospitalBeans!=null&&!mShowHospitalBeans.isEmpty()){

                for (int i = 0; i < mShowHospitalBeans.size(); i++) {
                    if (mShowHospitalBeans.get(i).getTitle().contains(text)){
                        mSearchShowHospitalBeans.add(mShowHospitalBeans.get(i));
                    }
                }

            }
            mSearchHospitalItemAdapter.refreshList(mSearchShowHospitalBeans);
        }else {
            // Empty text shows the full list again, so clearing the box undoes the filtering.
            mSearchHospitalItemAdapter.refreshList(mShowHospitalBeans);
        }
    }
    SearchHospitalItemAdapter mSearchHospitalItemAdapter;
    private void getAllHospitalList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_HOSPITAL)
                .json()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        mShowHospitalBeans = JSONUtils.jsonString2Beans(data, ShowHospitalBean.class);
                        if (mShowHospitalBeans!=null&&mShowHospitalBeans.size()>0){
                            // Undoes the no-more-data state that the empty branch below sets.
                            refreshLayout.resetNoMoreData();
                            mSearchHospitalItemAdapter.refreshList(mShowHospitalBeans);
                            llytNoData.setVisibility(View.GONE);
                        }else {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    // A transport failure leaves the list and the empty-state view unchanged and
                    // shows nothing.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, int position, ShowHospitalBean model) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // ShowHospitalBean must implement Serializable for this call to compile; the caller reads
        // the bean back with the same "model" key.
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        //设置返回数据
        setResult(RESULT_OK, intent);
        // Finishing right after setResult delivers RESULT_OK and the chosen bean to the caller.
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position, ShowHospitalBean model) {

    }
}
