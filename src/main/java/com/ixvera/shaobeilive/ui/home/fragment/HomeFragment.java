/*
 * Builds a home screen that loads a carousel and a list of entry rows from two POST requests and
 * sends each row tap to a screen chosen by the row's type string. initView does the setup. It logs
 * in the chat helper, shows an agreement popup until the user accepts it, and sizes the status bar
 * spacer. It then starts the carousel request and wires the list. The adapter is created before
 * homeRlvData runs, because that request's success callback refreshes it. Tap routing reads the
 * stored login state and genre at tap time, so it always uses the current values.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.AgreementPop;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeActivity;
import com.ixvera.shaobeilive.ui.home.activity.HomeConferenceActivity;
import com.ixvera.shaobeilive.ui.home.activity.LiveActivity;
import com.ixvera.shaobeilive.ui.home.activity.StudyActivity;
import com.ixvera.shaobeilive.ui.home.activity.TreatActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoActivity;
import com.ixvera.shaobeilive.ui.home.adapter.HomeAdapter;
import com.ixvera.shaobeilive.ui.home.bean.BannerBean;
import com.ixvera.shaobeilive.ui.home.bean.DoctorBean;
import com.ixvera.shaobeilive.utils.EaseMobHelper;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends LazyBaseFragments {
    /**
     * 弹框
     **/
    private AgreementPop mAgreementPop;
    private static final String TAG = "HomeFragment";
    /**
     * 适配器
     */
    private HomeAdapter mHomeAdapter;
    /**
     * 状态高度
     */
    private int mStatusBarHeight;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.rlv_home)
    RecyclerView rlvHome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlyt_study_1)
    RelativeLayout rlytStudy;
    /**
     * 首页实体
     **/
    private List<DoctorBean> mDoctorBean = new ArrayList<>();
    /**
     * 轮播图实体
     */
    private List<BannerBean> mBannerBeans;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The inflated root is kept in mRootView because initView anchors the agreement popup on
        // it. Inflating with a null parent means the root element's layout_ attributes are not
        // applied at this point.
        mRootView = inflater.inflate(R.layout.frag_home, null);
        return mRootView;
    }

    @Override
    public void initView() {

        EaseMobHelper.login();

        // The popup appears only while the stored first-launch value is empty. submit stores "1",
        // so it stops appearing. cancel stores nothing, so the popup shows again the next time
        // initView runs.
        if (StringUtils.isEmpty(MyApplication.mPreferenceProvider.getIsFirst())) {
            mAgreementPop = new AgreementPop(mContext, new AgreementPop.OnApplyCallback() {
                @Override
                public void submit() {
                    MyApplication.mPreferenceProvider.setIsFirst("1");
                }

                @Override
                public void cancel() {

                }
            });
            mAgreementPop.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }

        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // The spacer takes the status bar height in pixels, so the content below it starts under
        // the status bar.
        statusBarView.getLayoutParams().height = mStatusBarHeight;

        banner();

        //实例化布局管理
        rlvHome.setLayoutManager(new LinearLayoutManager(mContext) {
            // Vertical scrolling is switched off in the layout manager, so the list never scrolls
            // by itself.
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        //实例化适配器
        mHomeAdapter = new HomeAdapter(mContext);
        rlvHome.setAdapter(mHomeAdapter);
        // The list is kept from taking focus.
        rlvHome.setFocusable(false);
        //请求数据
        homeRlvData();

        //未登录点击学习圈
        rlytStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from check() opens the login prompt. Otherwise this listener does
                // nothing.
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                }
            }
        });


        //职位类型
        MyApplication.mPreferenceProvider.getGenre();
        mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<DoctorBean>() {
            @Override
            public void onItemClick(View view, int position, DoctorBean bean) {
                //判断跳转页面
                String jumpType = bean.getType();
                // Each comparison is made on the literal, so a null type matches no branch and the
                // tap is ignored, as is any unknown type.
                if ("live".equals(jumpType)) {
                    MyApplication.openActivity(mContext, LiveActivity.class);
                } else if ("video".equals(jumpType)) {
                    MyApplication.openActivity(mContext, VideoActivity.class);
                } else if ("meeting".equals(jumpType)) {
                    MyApplication.openActivity(mContext, HomeConferenceActivity.class);
                } else if ("soften".equals(jumpType)) {
                    MyApplication.openActivity(mContext, TreatActivity.class);
                } else if ("interflow".equals(jumpType)) {
                    MyApplication.openActivity(mContext, ExChangeActivity.class);
                } else if ("medcal".equals(jumpType)) {
                    /**
                     * 判断跳转
                     * */
                    if ("1".equals(MyApplication.mPreferenceProvider.getGenre())) {
                        /**
                         * 采集易
                         * **/
                        boolean isInstall = AppUtils.checkAppInstalled(mContext, "com.collecte");
                        if (isInstall) {
                            // This asks the package manager for the installed package's launcher
                            // intent and starts it.
                            Intent launchIntentForPackage = getActivity().getPackageManager().getLaunchIntentForPackage("com.collecte");
                            startActivity(launchIntentForPackage);
                        } else {
                            toast("请安装“采集易”应用");
                        }
                    } else {
                        MyApplication.openActivity(mContext, StudyActivity.class);
                    }
                } else if ("show".equals(jumpType)) {
                    // This branch needs a login. A logged-in user gets a web page whose query
                    // string carries the platform and the stored user id.
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(mContext);
                    } else {
                        NormalWebViewActivity.startWithData(mContext, "https://app.portal.example/index/style/index?platform=android&user_id=" + MyApplication.mPreferenceProvider.getUId(), "", false, false, false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position, DoctorBean bean) {

            }
        });
    }


    /**
     * 获取轮播图图片链接
     */
    private void banner() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CAROUSEL)
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The parsed beans themselves are handed to the banner as its images, so the
                // loader below receives each BannerBean as path and casts it back.
                mBannerBeans = JSONUtils.jsonString2Beans(data, BannerBean.class);
                banner.setImages(mBannerBeans);
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        BannerBean bannerBean = (BannerBean) path;
                        // The bean's image value becomes a full URL through createPhotoUrl before
                        // Glide loads it into the slide.
                        Glide.with(context).load(NetUrlUtils.createPhotoUrl(bannerBean.getImage())).into(imageView);
                    }
                }).setBannerStyle(1);
                // Each slide stays on screen for 3000 ms before the next one.
                banner.setDelayTime(3000);

                // start is called only after the images, the loader and the delay are set, so the
                // first display uses all of them.
                banner.start();

            }

            @Override
            public void onError(int code, String msg) {
                // A server-side error shows its message. A network failure, handled in onFailure,
                // shows nothing.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    /**
     * 请求首页数据
     */
    private void homeRlvData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_LIVE_)
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mDoctorBean = JSONUtils.jsonString2Beans(data, DoctorBean.class);
                // A null or empty result leaves the rows already in the adapter unchanged.
                if (mDoctorBean != null && mDoctorBean.size() > 0) {
                    mHomeAdapter.refreshList(mDoctorBean);
                }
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

    /**
     * Nothing is loaded here. Both requests start from initView.
     */
    @Override
    public void initData() {

    }
}
