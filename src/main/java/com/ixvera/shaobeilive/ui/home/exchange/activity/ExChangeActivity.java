/*
 * Shows a community exchange screen that loads the categories from the server and turns each one
 * into a tabbed page backed by an ExChangeFragment. It also tracks which category is on screen so
 * that searches carry that category's id. initData sets up the title, the publish popup and the
 * pager listener, then starts the category request. Only that request's success callback fills
 * mTypeBeans, builds the tabs and sets the adapter, so mTypeBeans stays null until it returns. The
 * search field opens a separate search screen with the query and the current category id, after a
 * login check. The publish button opens a popup whose choice leads to a post or article screen
 * that receives the category list.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ExChangePublishPopup;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeBean;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExChangeSpaceAdapter;
import com.ixvera.shaobeilive.ui.home.fragment.ExChangeFragment;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 交流空间
 */

public class ExChangeActivity extends BaseActivity implements ExChangePublishPopup.OnSureClickListener {
    public static final String EXTRA_KEY_HOME = "EXTRA_KEY_HOME";
    /**
     * Reads the "type" intent extra and falls back to 0 when it is absent; initData hides the
     * publish button when the value is 1.
     */
    public int getType(){
        return getIntent().getIntExtra("type",0);
    }
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rlv_exchange)
    RecyclerView rlvExchange;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rllt_layout)
    RelativeLayout rlltLayout;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.iv_right_search)
    ImageView ivRightSearch;

    /**
     * Tab titles, added in the same order as mTypeBeans so that tab i labels page i; each
     * successful category load appends to this list without clearing it.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Created and wired once in initData; it reports the user's publish choice back through
     * onSureClick.
     */
    private ExChangePublishPopup mPublishPopup;
    private ExChangeSpaceAdapter mSpaceAdapter;
    private List<ExChangeBean> mExChangeBean = new ArrayList<>();
    private int mPage = 1;
    /**
     * While this is true, both back handlers hide the search overlay and reset its state instead
     * of finishing the activity.
     */
    private boolean isSearchShown = false;
    /**
     * Category list, null until the category request succeeds; after reordering it sets the page
     * order and is passed on to the publish screens.
     */
    private List<ExChangeTypeBean> mTypeBeans;
    /**
     * Category id sent with searches; starts at 1 until categories load, then follows the id of the
     * category shown on the selected page.
     */
    private int mCateId = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler to this activity's views; any code
        // that touches those fields needs this binding to have run first.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        centerTitle.setText("交流空间");
        int type = getType();
        rightTitle.setText("发布");
        // With type 1 the publish entry is hidden, and any other value shows it.
        if (type == 1) {
            rightTitle.setVisibility(View.GONE);
        } else {
            rightTitle.setVisibility(View.VISIBLE);
        }
        // The popup is built and given its listener once here, so later clicks only need to
        // display it.
        mPublishPopup = new ExChangePublishPopup(mContext);
        mPublishPopup.initPopWindow();
        mPublishPopup.setOnSureClickListener(this);
        initRefreshLayout();

        // Starts the asynchronous category load; the tabs and pages appear only in its success
        // callback.
        getExChangeTypeData();

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The login check runs before actionId is read, so while it is true every editor
                // action is consumed and the login screen is shown.
                if (LoginCheckUtils.check()){
                    LoginCheckUtils.showLogin(mContext);
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索请求
                    Bundle bundle = new Bundle();
                    bundle.putInt("cate_id", mCateId);
                    bundle.putString("search", v.getText().toString().trim());
                    MyApplication.openActivity(mContext, ExChangeSearchActivity.class, bundle);
                    // The field is cleared after the search screen is launched, so the box is
                    // empty on return.
                    v.setText("");
                    return true;
                }
                // Actions other than search fall through to the default editor handling.
                return false;
            }
        });
    }

    private void initRefreshLayout() {
        // The search-result overlay starts hidden; back-key handling relies on isSearchShown
        // matching this.
        rlltLayout.setVisibility(View.GONE);
        rlvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        mSpaceAdapter = new ExChangeSpaceAdapter(mContext);
        rlvExchange.setAdapter(mSpaceAdapter);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages follow mTypeBeans order, so the page's category supplies the id.
                mCateId = mTypeBeans.get(position).getId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches the categories behind a loading dialog; each of the three callbacks dismisses that
     * dialog first.
     */
    private void getExChangeTypeData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_EXCHANGE_CATE)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String retData, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A response that does not parse to a list leaves the pager without tabs.
                        mTypeBeans = JSONUtils.jsonString2Beans(retData, ExChangeTypeBean.class);
                        if (mTypeBeans == null) {
                            return;
                        }
                        // Holds a copy of the id-0 category. If no such category exists its name
                        // stays unset, and the check below then skips reinsertion. If several
                        // categories have id 0, this copy keeps the last one and only that one is
                        // put back.
                        ExChangeTypeBean  exChangeTypeBean = new ExChangeTypeBean();
                        for (int i = 0; i < mTypeBeans.size(); i++) {
                            // Pulls out the category with id 0 so it can be placed as the first
                            // tab. The index steps back after each removal, so the element that
                            // slides into its place is checked too.
                            if (mTypeBeans.get(i).getId() == 0){
                                ExChangeTypeBean exChangeType = mTypeBeans.get(i);
                                exChangeTypeBean.setName(exChangeType.getName());
                                exChangeTypeBean.setId(exChangeType.getId());
                                mTypeBeans.remove(i);
                                i--;
                            }
                        }
                        // Example: ids [3, 0, 5] become [3, 5] after the loop, and inserting at
                        // index 0 here gives [0, 3, 5].
                        if (!StringUtils.isEmpty(exChangeTypeBean.getName())){
                            mTypeBeans.add(0,exChangeTypeBean);
                        }
                        // One fragment per category in list order, so the page index, the tab
                        // index and the mTypeBeans index all match; onPageSelected depends on that
                        // match.
                        ArrayList<LazyBaseFragments> fragmentList = new ArrayList<>();
                        for (int i = 0; i < mTypeBeans.size(); i++) {
                            mTabNames.add(mTypeBeans.get(i).getName());
                            fragmentList.add(ExChangeFragment.newInstance(mTypeBeans.get(i)));
                        }
                        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
                        // Builds the tab strip from the adapter's page titles and keeps it in sync
                        // with swipes.
                        xTablayout.setupWithViewPager(vpContent);
                        if (!mTypeBeans.isEmpty()) {
                            // The initially shown page gets its id read directly here instead of
                            // relying on a page-selected event, which the empty-list guard above
                            // keeps in range.
                            mCateId = mTypeBeans.get(vpContent.getCurrentItem()).getId();
                        }

                    }

                    // A server-side error shows its message, and the pager stays without pages.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Back closes the search overlay if it is shown and finishes otherwise, the same as the
     * hardware back key in onKeyDown.
     */
    @OnClick({R.id.rl_back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (isSearchShown) {
                    isSearchShown = false;
                    mExChangeBean.clear();
                    edtSearch.setText("");
                    rlltLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.right_title:
                if(LoginCheckUtils.check()){
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Publishing requires login; the popup is anchored on the root layout.
                mPublishPopup.showPopWindow(llytRoot);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handled here and never passes to super; other keys take the
        // default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSearchShown) {
                isSearchShown = false;
                mExChangeBean.clear();
                edtSearch.setText("");
                rlltLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹出页面监听
     *
     * @param type
     */
    @Override
    public void onSureClick(int type) {
        // Passing the login check is not enough here: without the isSendComments permission a
        // toast says the feature needs identity verification. Type 1 opens the dynamic-post screen
        // and any other value opens the article screen, and both get the category list and request
        // code 1001.
        if (LoginCheckUtils.isSendComments()) {
            if (type == 1) {
                //发动态
                PublishDynamicActivity.toActivity(mContext, mTypeBeans, 1001);
            } else {
                //发文章
                PublishArticleActivity.toActivity(mContext, mTypeBeans, 1001);
            }
        } else {
            ToastUtils.show(mContext, "该功能需通过身份验证");
        }


    }
}
