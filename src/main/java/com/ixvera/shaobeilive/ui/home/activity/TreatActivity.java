/*
 * Shows categories of treatment entries as tabs and offers a keyword search over the same entries.
 * On start, initData sets up the search list and calls getTab, whose response builds one
 * TreatFragment per category and attaches them to the pager and tab strip. Pressing the keyboard's
 * search action, or clearing the field, posts the query and shows the results in the search list
 * or the empty view. The intent extra "type" is read both when fragments are built and when a
 * result row is tapped.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.bean.TagBean;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.adapter.TreatAdapter;
import com.ixvera.shaobeilive.ui.home.bean.TreatBean;
import com.ixvera.shaobeilive.ui.home.fragment.TreatFragment;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TreatActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<TreatBean> {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_live)
    ViewPager vpLive;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_search)
    RecyclerView rlvSearch;
    /**
     * Holds the category beans from the tab request. It is replaced by the parsed response, so it
     * becomes null when parsing yields nothing.
     */
    private List<TagBean> mTabNames = new ArrayList<>();
    /**
     * Filled in step with mTab in getTab, so index i in each list refers to the same category.
     */
    private ArrayList<LazyBaseFragments> mFragmentList = new ArrayList<>();
    private List<String> mTab = new ArrayList<>();
    private TreatAdapter mTreatAdapter;
    /**
     * Holds the latest search result and is overwritten by each response.
     */
    private List<TreatBean> mTreatBean = new ArrayList<>();
    /**
     * Holds the query text read by the most recent search() call.
     */
    private String search;

    /**
     * 1 选择后返回结果，其他打开文章详情
     */
    public int getType() {
        // Defaults to 0 when the caller passed no "type", which makes onItemClick take the
        // article-opening path.
        return getIntent().getIntExtra("type", 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_treat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("软化注射");

        rlvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mTreatAdapter = new TreatAdapter(mContext);
        rlvSearch.setAdapter(mTreatAdapter);
        // Row taps are handled by this activity's own onItemClick.
        mTreatAdapter.setOnItemClickListener(this);

        // Shows the loading dialog and requests the categories. The pager has no adapter until
        // that response arrives.
        getTab();

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When LoginCheckUtils.check() returns true, the login prompt is shown and the
                // event is consumed, so no search runs for any editor action.
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return true;
                }
                // Only the search action sends a request. Other actions return false so default
                // handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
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
                // Clearing the field sends a request with an empty search term. Non-empty edits
                // send nothing until the search action is pressed.
                if (StringUtils.isEmpty(s)) {
                    search();
                }
            }
        });
    }

    private void search() {
        // The text is read when the call is made. The "cate" parameter is sent as an empty string
        // no matter which tab is selected.
        search = edtSearch.getText().toString();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_TREAT)
                .addParam("cate", "")
                .addParam("search", "" + search)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The parsed list replaces the field; a null result leaves the old rows in the
                // adapter but hides the list and shows the empty view.
                mTreatBean = JSONUtils.jsonString2Beans(data, TreatBean.class);
                if (mTreatBean != null) {
                    rlvSearch.setVisibility(View.VISIBLE);
                    llytNoData.setVisibility(View.GONE);
                    mTreatAdapter.refreshList(mTreatBean);
                } else {
                    // The search list is hidden here, so only the empty view is visible.
                    rlvSearch.setVisibility(View.GONE);
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();

            }

        });
    }

    private void getTab() {
        // Each of the three callbacks dismisses this dialog, so it closes on success, on an error
        // code and on a network failure.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_TREAT_CATE)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mTabNames = JSONUtils.jsonString2Beans(data, TagBean.class);
                        // With no parsed categories the method returns early, and the pager gets
                        // no adapter.
                        if (mTabNames == null) {
                            return;
                        }
                        for (TagBean item : mTabNames) {
                            mTab.add("" + item.getTitle());
                        }
                        for (int i = 0; i < mTabNames.size(); i++) {
                            Bundle bundle = new Bundle();
                            // Each fragment gets its category id as "type" and this activity's own
                            // "type" extra as "code". For example, category id 5 opened in pick
                            // mode gets type=5 and code=1.
                            bundle.putInt("type", mTabNames.get(i).getId());
                            bundle.putInt("code", getType());
                            TreatFragment treatFragment = new TreatFragment();
                            treatFragment.setArguments(bundle);
                            mFragmentList.add(treatFragment);
                        }
                        // Titles and fragments are only ever appended, never cleared, so this
                        // wiring expects getTab to run once per activity instance.
                        vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTab, mFragmentList));
                        xTablayout.setupWithViewPager(vpLive);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rlvSearch.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, TreatBean model) {
        // In pick mode the entry's title and id (as a String) go back to the caller as a RESULT_OK
        // result, and the activity closes.
        if (getType() == 1) {
            Intent intent = new Intent();
            intent.putExtra("title", model.getTitle());
            intent.putExtra("id", "" + model.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // In browse mode the article screen opens with "change" set to "treat" and the entry
            // id as a String.
            Bundle bundle = new Bundle();
            bundle.putString("change", "treat");
            bundle.putString("id", "" + model.getId());
            MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, TreatBean model) {

    }
}
