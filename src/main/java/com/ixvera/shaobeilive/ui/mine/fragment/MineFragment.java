/*
 * Shows the signed-in user's profile header and a menu of entries that open their account screens.
 * On each resume, or when the fragment becomes visible, it first fills the header from values
 * cached in the preference provider. It then requests fresh profile data from the server, and that
 * data overwrites the header when it arrives. Without a login the header shows placeholder text,
 * and every menu entry except settings and scan opens the login prompt instead of its screen.
 * Daily sign-in posts to the server and stores the current date in preferences; onResume compares
 * that date with today to keep the signed label.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.activity.DoctorInfoActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.TwoCodeActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.MyExchangeActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.MyBuyVideoActivity;
import com.ixvera.shaobeilive.ui.message.activity.ScanActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ApplyActivity;
import com.ixvera.shaobeilive.ui.mine.activity.CollectActivity;
import com.ixvera.shaobeilive.ui.mine.activity.GatherActivity;
import com.ixvera.shaobeilive.ui.mine.activity.IntegralActivity;
import com.ixvera.shaobeilive.ui.mine.activity.MoneyActivity;
import com.ixvera.shaobeilive.ui.mine.activity.QuestionnaireActivity;
import com.ixvera.shaobeilive.ui.mine.activity.SetActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ShapeCodeActivity;
import com.ixvera.shaobeilive.ui.mine.activity.TeachActivity;
import com.ixvera.shaobeilive.ui.mine.activity.VIPActivity;
import com.ixvera.shaobeilive.ui.mine.bean.UserZxBean;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.Call;

/**
 * 我的
 */

public class MineFragment extends LazyBaseFragments {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHeadPortrait;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.llyt_integral)
    LinearLayout llytIntegral;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;

    @BindView(R.id.tv_my_article)
    TextView tvMyArticle;
    @BindView(R.id.tv_address_books)
    TextView tvAddressBooks;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.tv_gather)
    TextView tvGather;
    @BindView(R.id.tv_my_teach)
    TextView tvMyTeach;
    @BindView(R.id.tv_my_apply)
    TextView tvMyApply;
    @BindView(R.id.tv_questionnaire)
    TextView tvQuestionnaire;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.llyt_wallet)
    LinearLayout llytWallet;
    @BindView(R.id.llyt_cellect)
    LinearLayout llytCellect;
    @BindView(R.id.llyt_two_code)
    LinearLayout llytTwoCode;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rlyt_message)
    RelativeLayout rlytMessage;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.iv_mine_scan)
    ImageView ivMineScan;


    private static final String TAG = "MineFragment";

    //状态栏高度
    private int mStatusBarHeight;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Keeps the inflated view in the inherited mRootView field as well as returning it.
        mRootView = inflater.inflate(R.layout.frag_mine, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the status bar height so the header content starts below
        // the system bar.
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        statusBarView.getLayoutParams().height = mStatusBarHeight;
        // Marks the bound views as usable; onResume skips all of its work until this is set.
        isViewReady = true;
    }

    /**
     * Guards onResume, which setUserVisibleHint can call before initView has run and the views are
     * prepared.
     */
    private boolean isViewReady = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isViewReady && mContext != null) {
            // When check() returns true, the header is reset to a placeholder name, placeholder
            // hospital text and the default avatar, and no request is made.
            if (LoginCheckUtils.check()) {
                tvName.setText("未登录");
                tvHospital.setText("医院信息");
                ivHeadPortrait.setImageDrawable(getResources().getDrawable(R.mipmap.ic_null_header));
            } else {
                // Cached preference values fill the header first, so it is not blank while
                // loadMyData runs.
                getPersonData();
                String sign = MyApplication.mPreferenceProvider.getSign();
                // sign() stores the date in this same yyyy-MM-dd form with an English locale, so a
                // match means the user signed in today. This check runs after getPersonData, so it
                // overrides the label that method set.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String today = simpleDateFormat.format(System.currentTimeMillis());
                if (today.equals(sign)) {
                    tvSign.setText("已签到");
                }
                // The server response later replaces the cached values through setupView.
                loadMyData();
            }

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Treats becoming visible in a pager as a resume, so the header refreshes each time the
        // tab is shown. The isViewReady check in onResume covers calls made before the view
        // exists.
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            onResume();
        }
    }

    @Override
    public void initData() {

    }

    protected void loadMyData() {
        // Posts a JSON request to the profile endpoint. On success the data is parsed into
        // UserZxBean and drawn by setupView.
        BaseOkHttpClient.newBuilder()
                .isLoading(false)
                .url(NetUrlUtils.USER_ZX)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        UserZxBean userZxBean = JSONUtils.jsonString2Bean(data, UserZxBean.class);
                        setupView(userZxBean);
                    }

                    // Errors and failures are ignored, which leaves the cached values from
                    // getPersonData on screen.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Writes the server profile into the header. An is_sign_in value of 1 shows the signed label;
     * any other value shows the unsigned label.
     */
    private void setupView(UserZxBean bean) {
        if (!StringUtils.isEmpty(bean.getLevel() + "")) {
            tvVip.setText("VIP" + bean.getLevel());
        }
        if (bean.getIs_sign_in() == 1) {
            tvSign.setText("已签到");
        } else {
            tvSign.setText("未签到");
        }
        tvName.setText(bean.getNickname());
        tvHospital.setText(bean.getHospital());
        // Division and rank are not read from the response; they still come from the preference
        // provider.
        String division = MyApplication.mPreferenceProvider.getDivision();
        String rank = MyApplication.mPreferenceProvider.getRank();
        tvPosition.setText(division + "  " + rank);
        // The remaining free call time label changes only when a value is present; otherwise the
        // previous text stays.
        if (!StringUtils.isEmpty( bean.getCom_duration())) {
            tvRemainingTime.setText("剩余免费通话时长：" + bean.getCom_duration());
        }
        // Falls back to the ic_no_head image, a different default from the ic_null_header image
        // that getPersonData uses.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeadPortrait, mContext, R.mipmap.ic_no_head);
    }

    //    用户签到
    private void sign() {
        // Shows a loading dialog, which each of the three callbacks dismisses.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_SIGN)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // Updates the label at once and saves today's date. onResume reads that
                        // date to keep the label on later resumes.
                        tvSign.setText("已签到");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String today = simpleDateFormat.format(System.currentTimeMillis());
                        MyApplication.mPreferenceProvider.setSign(today);
                    }

                    // On a server error or a network failure, only the dialog is dismissed; the
                    // label and the stored date are left untouched.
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

    /**
     * Fills the header from preference values alone, without a network call, so something is shown
     * before loadMyData returns or when it fails.
     */
    private void getPersonData() {
        String name = MyApplication.mPreferenceProvider.getNickname();
        String hospital = MyApplication.mPreferenceProvider.getHospital();
        String division = MyApplication.mPreferenceProvider.getDivision();
        String photo = MyApplication.mPreferenceProvider.getPhoto();
        String level = MyApplication.mPreferenceProvider.getLevel();
        String sign = MyApplication.mPreferenceProvider.getSign();
        if (!StringUtils.isEmpty(level)) {
            tvVip.setText("VIP" + level);
        }
        // The label is marked signed only when the stored value is exactly "1". Any other value,
        // such as a stored date, shows unsigned here until onResume compares it with today.
        if (sign.equals("1")) {
            tvSign.setText("已签到");
        } else {
            tvSign.setText("未签到");
        }
        tvName.setText(name);
        tvHospital.setText(hospital);
        // Uses ic_null_header as the avatar fallback.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(photo), ivHeadPortrait, mContext, R.mipmap.ic_null_header);
        String rank = MyApplication.mPreferenceProvider.getRank();
        tvPosition.setText(MyApplication.mPreferenceProvider.getDivision() + "  " + rank);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the inherited visibility flag when the view is torn down.
        isVisible = false;
    }

    /**
     * Single handler for every menu entry. Most entries first call LoginCheckUtils.check() and
     * show the login prompt instead of their screen when it returns true.
     */
    @OnClick({R.id.tv_sign, R.id.tv_integral, R.id.llyt_wallet, R.id.llyt_integral, R.id.tv_vip, R.id.llyt_cellect, R.id.llyt_two_code, R.id.tv_address_books, R.id.tv_questionnaire, R.id.tv_setting, R.id.tv_gather, R.id.tv_my_apply, R.id.tv_my_teach, R.id.tv_my_article, R.id.tv_shape_info, R.id.rlyt_message, R.id.iv_mine_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    sign();
                }
                break;
            case R.id.tv_questionnaire://我的问卷
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, QuestionnaireActivity.class);
                }
                break;
            case R.id.tv_vip://vip会员

                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, VIPActivity.class);
                }
                break;
            // Settings opens without a login check.
            case R.id.tv_setting:

                MyApplication.openActivity(mContext, SetActivity.class);

                break;
            // Switches the host MainActivity to page index 3 instead of opening an activity. The
            // cast requires this fragment to be hosted by MainActivity.
            case R.id.tv_address_books:

                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    ((MainActivity) mContext).setCurrentItem(3);
                }
                break;
            case R.id.tv_gather:

                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, GatherActivity.class);
                }
                break;
            // The integral text opens the purchased video list, while the llyt_integral row below
            // opens IntegralActivity.
            case R.id.tv_integral:

                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, MyBuyVideoActivity.class);
                }
                break;
            case R.id.rlyt_message:
                //去个人详情页面
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {

                    MyApplication.openActivity(mContext, DoctorInfoActivity.class);
                }
                break;
            case R.id.llyt_integral:
                //积分
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, IntegralActivity.class);
                }
                break;

            case R.id.tv_my_apply:
                //去我的申请页面
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {

                    MyApplication.openActivity(mContext, ApplyActivity.class);
                }
                break;
            case R.id.tv_my_teach:
                //去讲课申请页面
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {

                    MyApplication.openActivity(mContext, TeachActivity.class);
                }
                break;
            case R.id.tv_my_article:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, MyExchangeActivity.class);
                }
                break;
            case R.id.llyt_cellect:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, CollectActivity.class);
                }
                break;

            case R.id.llyt_two_code:
                //去个人二维码页面
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, TwoCodeActivity.class);
                }
                break;
            case R.id.llyt_wallet:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                } else {
                    MyApplication.openActivity(mContext, MoneyActivity.class);
                }
                break;
            // Scanning opens without a login check.
            case R.id.iv_mine_scan:
                MyApplication.openActivity(mContext, ScanActivity.class);
                break;
            // Same login check as the other entries, written without braces.
            case R.id.tv_shape_info:
                if (LoginCheckUtils.check())
                    LoginCheckUtils.showLogin(mContext);
                else
                    MyApplication.openActivity(mContext, ShapeCodeActivity.class);
                break;

        }
    }
}
