/*
 * Shows a full-screen popup with two swipeable pages over the host Activity: one for signing in
 * and one for registering. The constructor inflates the popup layout and binds its header views
 * through ButterKnife, then builds both pages by hand and wires their buttons to private methods.
 * Each submit or code-request method checks its inputs in a fixed order and stops with a toast at
 * the first failure; otherwise it posts a form through BaseOkHttpClient. Sign-in and register
 * responses share one dispatch on the response code: "2" opens BasicMessageActivity, and "1" saves
 * the login and opens MainActivity. The isPwdLogin flag is set by the two mode switches on the
 * first page, and it decides which sign-in request the submit button sends.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.login.BasicMessageActivity;
import com.ixvera.shaobeilive.ui.login.ForgetPwdActivity;
import com.ixvera.shaobeilive.ui.login.UserAgreementActivity;
import com.ixvera.shaobeilive.ui.login.bean.BasicMessageBean;
import com.ixvera.shaobeilive.ui.login.bean.LoginInfoBean;
import com.ixvera.shaobeilive.utils.EaseMobHelper;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.VerifyCodeButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fields marked BindView are filled by the generated LoginPopup_ViewBinding when init calls
 * ButterKnife.bind, so they are null until then. They stay non-private so that class can assign
 * them directly.
 */
public class LoginPopup extends PopupWindow {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.iv_enroll)
    ImageView ivEnroll;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.vp_login_container)
    ViewPager vpLoginContainer;

    private String TAG = "LoginPopup";
    private EditText mPhone;
    private VerifyCodeButton mGainCode;
    private EditText mEdtCode;
    private EditText mEdtPwd;
    private TextView mTvCode;
    private TextView mTvPwd;
    private LinearLayout mLlytPwd;
    private LinearLayout mLlytCode;
    private TextView mTVRegister;
    /**
     * The host Activity is the context for inflation, toasts, loading dialogs and HTTP callbacks,
     * and for starting other activities.
     */
    private Activity mContext;
    private View view;
    private int mStatusBarHeight;


    /**
     * Holds the page views in pager order: index 0 is the sign-in page and index 1 the register
     * page. The adapter hands out these same instances, and onPageSelected and the tab handler
     * both depend on this order.
     */
    private List<View> mView = new ArrayList<>();
    /**
     * Chooses which request the submit button sends: true goes to getlogin and false to
     * getCodeLogin. It starts true, so a submit before either mode switch is tapped uses the
     * password request.
     */
    private boolean isPwdLogin = true;
    private List<LoginInfoBean> mLoginInfoBeans = new ArrayList<>();
    private TextView mForgePwd;
    private EditText mEnrollPhone;
    private EditText mEnrollCode;
    private VerifyCodeButton mEnerollGainCode;
    private EditText mEnrollPwd;
    private EditText mEnrollInvitation;
    private TextView mEnrollRegister;
    private TextView mEnrollAgree;
    private TextView mEnrollAgreement;

    /**
     * Builds the whole popup at construction time; nothing is inflated again when it is shown.
     */
    public LoginPopup(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );

        // Inflated with a null parent because the PopupWindow, not a view hierarchy, becomes its
        // container through setContentView below.
        view = inflater.inflate(R.layout.pop_login, null);
        // Binding must come before the next steps, which use statusBarView and vpLoginContainer.
        // Without it those fields are null and init throws.
        ButterKnife.bind(this, view);

        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // Sizes the spacer view to the status bar so the content starts below it, because the
        // popup is laid out over the status bar area with clipping disabled.
        statusBarView.getLayoutParams().height = mStatusBarHeight;
        getviewpager();

        setContentView(view);
        // Turning clipping off lets the window extend past the normal screen bounds, which the
        // height set below relies on.
        setClippingEnabled(false);
        setAnimationStyle(R.style.AppTheme);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the sum of the three values ScreenUtils reports. For example, 1920 + 72 +
        // 126 gives 2118 pixels, taller than the screen height alone.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        // Focusable so the EditText fields can take focus and bring up the soft keyboard. It also
        // lets a back press or an outside touch dismiss the popup.
        setFocusable(true);
        // A fully transparent drawable gives the window a background without drawing any color;
        // PopupWindow uses the background for back-key and outside-touch handling.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    /**
     * Inflates the two page layouts, caches their input and button views in fields, installs the
     * pages in the pager and wires every click listener. It runs once from init, after binding,
     * because it uses vpLoginContainer, ivLogin and ivEnroll.
     */
    private void getviewpager() {
        View viewPage = LinearLayout.inflate(mContext, R.layout.item_vp_login, null);
        mPhone = viewPage.findViewById(R.id.edt_phone);
        mGainCode = viewPage.findViewById(R.id.tv_gain_code);
        mLlytPwd = viewPage.findViewById(R.id.llyt_pwd);
        mEdtPwd = viewPage.findViewById(R.id.edt_pwd);
        mTvCode = viewPage.findViewById(R.id.tv_code);
        mLlytCode = viewPage.findViewById(R.id.llyt_code);
        mEdtCode = viewPage.findViewById(R.id.edt_code);
        mTvPwd = viewPage.findViewById(R.id.tv_pwd);
        mTVRegister = viewPage.findViewById(R.id.tv_register);
        mForgePwd = viewPage.findViewById(R.id.tv_forget_pwd);

        View enrollViewPage = LinearLayout.inflate(mContext, R.layout.item_vp_enroll, null);
        mEnrollPhone = enrollViewPage.findViewById(R.id.edt_enroll_phone);
        mEnrollCode = enrollViewPage.findViewById(R.id.edt_enroll_code);
        mEnerollGainCode = enrollViewPage.findViewById(R.id.vcb_enroll_gain_code);
        mEnrollPwd = enrollViewPage.findViewById(R.id.edt_enroll_pwd);
        mEnrollInvitation = enrollViewPage.findViewById(R.id.edt_enroll_invitation_code);
        mEnrollRegister = enrollViewPage.findViewById(R.id.tv_enroll_register);
        mEnrollAgree = enrollViewPage.findViewById(R.id.tv_enroll_agree);
        mEnrollAgreement = enrollViewPage.findViewById(R.id.tv_enroll_agreement);

        // The order of these adds fixes the page positions: sign-in at 0, register at 1.
        mView.add(viewPage);
        mView.add(enrollViewPage);

        // The adapter serves the prebuilt views instead of creating new ones, so each page keeps
        // its typed text when it is removed and later added again.
        vpLoginContainer.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mView.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view; the instance stays in mView for the next
                // instantiateItem.
                container.removeView(mView.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mView.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object returned by instantiateItem is the view itself, so an identity
                // check matches them.
                return view == object;
            }
        });
        vpLoginContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows the header image for the selected page and hides the other one; with two
                // pages no other position occurs. The starting state for page 0 comes from the
                // layout, because this runs only when the page changes.
                switch (position) {
                    case 0:
                        ivLogin.setVisibility(View.VISIBLE);
                        ivEnroll.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivLogin.setVisibility(View.GONE);
                        ivEnroll.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        //验证码登录
        mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to code mode: the submit button will now call getCodeLogin, and the
                // code row replaces the password row.
                isPwdLogin = false;
                mLlytPwd.setVisibility(View.GONE);
                mLlytCode.setVisibility(View.VISIBLE);
            }
        });

        //发送验证码
        mGainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        //密码登录切换
        mTvPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches back to password mode, the reverse of the code switch above.
                isPwdLogin = true;
                mLlytPwd.setVisibility(View.VISIBLE);
                mLlytCode.setVisibility(View.GONE);
            }
        });

        //登录
        mTVRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both requests read mPhone, but only one of mEdtPwd and mEdtCode, depending on
                // the flag.
                if (isPwdLogin) {
                    getlogin();
                } else {
                    getCodeLogin();
                }
            }
        });

        //忘记密码
        mForgePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reset screen while the popup stays open.
                MyApplication.openActivity(mContext, ForgetPwdActivity.class);
            }
        });

        //注册发送验证码
        mEnerollGainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEnrollCode();
            }
        });

        //注册
        mEnrollRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEnrollLogin();
            }
        });

        //同意协议
        mEnrollAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mEnrollAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement screen without dismissing the popup.
                MyApplication.openActivity(mContext, UserAgreementActivity.class);
            }
        });
    }

    /**
     * Checks the register form in this order: phone present, phone format, code present, password
     * present, password length. The first failure shows a toast and returns without sending
     * anything. The invitation code is optional and is sent as typed, even when empty.
     */
    private void getEnrollLogin() {
        String enrollPhone = mEnrollPhone.getText().toString();
        String enrollCode = mEnrollCode.getText().toString();
        String enrollPwd = mEnrollPwd.getText().toString();
        String enrollInvitation = mEnrollInvitation.getText().toString();
        if (StringUtils.isEmpty(enrollPhone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(enrollPhone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(enrollCode)) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(enrollPwd)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        // Requires at least six characters: "12345" (5) stops here and "123456" passes.
        if (enrollPwd.length() < 6) {
            ToastUtils.show(mContext, "密码至少六位");
            return;
        }
        // Stores the typed password in preferences before the request is sent, so it is kept
        // whatever the server answers.
        MyApplication.mPreferenceProvider.setPwd(enrollPwd+"");
        // This request manages its own loading dialog, which is why every callback below dismisses
        // it first.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ENROLL)
                .addParam("password", enrollPwd + "")
                .addParam("mobile", enrollPhone + "")
                .addParam("code", enrollCode + "")
                .addParam("invitation_code", enrollInvitation + "")
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Code "2": stores the returned user_id and passes need_image to
                        // BasicMessageActivity under "data_key". It calls
                        // ActivityManagerUtils.clear and dismisses the popup before opening that
                        // screen.
                        if ("2".equals(code)) {
                            String uid = JSONUtils.getNoteJson(data, "user_id");
                            MyApplication.mPreferenceProvider.setUId(uid);
                            String need_image = JSONUtils.getNoteJson(data, "need_image");
                            Bundle bundle = new Bundle();
                            bundle.putString("data_key",need_image);
                            ActivityManagerUtils.clear();
                            dismiss();
                            MyApplication.openActivity(mContext, BasicMessageActivity.class, bundle);
                        } else if ("1".equals(code)) {
                            LoginCheckUtils.saveLoginInfo(JSONUtils.jsonString2Bean(data, BasicMessageBean.class));
                            EaseMobHelper.login();
                            dismiss();
                            AppManager.getInstance().finishAllActivity();
                            MyApplication.openActivity(mContext, MainActivity.class);
                        } else {
                            ToastUtils.show(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    // A transport failure only closes the loading dialog and shows no message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }

    /**
     * Requests a register code, with event "register", for the phone typed on the register page.
     * It runs the same two phone checks that getEnrollLogin starts with.
     */
    private void sendEnrollCode() {
        final String enrollPhone = mEnrollPhone.getText().toString();
        if (StringUtils.isEmpty(enrollPhone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(enrollPhone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_CODE)
                .addParam("mobile", enrollPhone + "")
                .addParam("event", "register")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // The button's countdown starts only after a successful response, so a
                        // failed send does not start it.
                        mEnerollGainCode.startTimer();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    /**
     * Password sign-in from the first page. It checks the phone and password like the register
     * form does, but there is no code check.
     */
    private void getlogin() {
        String phone = mPhone.getText().toString();
        String pwd = mEdtPwd.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtils.show(mContext, "密码至少六位");
            return;
        }
        // Unlike getEnrollLogin and the code requests, this call opens no loading dialog itself;
        // it passes isLoading(true) to the builder instead. If getRegistrationID returns null, the
        // string concatenation sends the text "null".
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PWD_LOGIN)
                .addParam("account", phone + "")
                .addParam("password", pwd + "")
                .addParam("registration_id", JPushInterface.getRegistrationID(mContext) + "")
                .post().isLoading(true)
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Same response dispatch as getEnrollLogin: "2" leads to
                        // BasicMessageActivity, "1" to MainActivity, and anything else to a toast.
                        if ("2".equals(code)) {
                            String uid = JSONUtils.getNoteJson(data, "user_id");
                            MyApplication.mPreferenceProvider.setUId(uid);
                            String need_image = JSONUtils.getNoteJson(data, "need_image");
                            Bundle bundle = new Bundle();
                            bundle.putString("data_key",need_image);
                            ActivityManagerUtils.clear();
                            dismiss();
                            MyApplication.openActivity(mContext, BasicMessageActivity.class, bundle);
                        } else if ("1".equals(code)) {
                            LoginCheckUtils.saveLoginInfo(JSONUtils.jsonString2Bean(data, BasicMessageBean.class));
                            EaseMobHelper.login();
                            dismiss();
                            AppManager.getInstance().finishAllActivity();
                            MyApplication.openActivity(mContext, MainActivity.class);
                        } else {
                            ToastUtils.show(mContext, msg);
                        }
                    }

                    // Server errors show their message; the transport failure callback below does
                    // nothing.
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Requests a sign-in code, with event "login", for the phone typed on the first page. It is
     * triggered from mGainCode.
     */
    private void sendMessage() {
        final String phone = mPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_CODE)
                .addParam("mobile", phone + "")
                .addParam("event", "login")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // Starts mGainCode's countdown only when the send succeeds.
                        mGainCode.startTimer();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    /**
     * Code sign-in checks only the phone, then posts it together with the typed captcha, which is
     * sent even when empty.
     */
    private void getCodeLogin() {
        String phone = mPhone.getText().toString();
        String code = mEdtCode.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CODE_LOGIN)
                .addParam("mobile", phone + "")
                .isLoading(true)
                .addParam("captcha", code + "")
                .addParam("registration_id", JPushInterface.getRegistrationID(mContext) + "")
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // The server message is shown for every code before the branch. Codes
                        // other than "1" and "2" get nothing more, so the popup stays open.
                        ToastUtils.show(mContext, msg);
                        if ("2".equals(code)) {
                            String uid = JSONUtils.getNoteJson(data, "user_id");
                            MyApplication.mPreferenceProvider.setUId(uid);
                            String need_image = JSONUtils.getNoteJson(data, "need_image");
                            Bundle bundle = new Bundle();
                            bundle.putString("data_key",need_image);
                            ActivityManagerUtils.clear();
                            dismiss();
                            MyApplication.openActivity(mContext, BasicMessageActivity.class, bundle);
                        } else if ("1".equals(code)) {
                            LoginCheckUtils.saveLoginInfo(JSONUtils.jsonString2Bean(data, BasicMessageBean.class));
                            dismiss();
                            EaseMobHelper.login();
                            AppManager.getInstance().finishAllActivity();
                            MyApplication.openActivity(mContext, MainActivity.class);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * LoginPopup_ViewBinding attaches this to iv_close; it closes the popup.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Tab clicks move the pager, and the page change listener then swaps the header images. This
     * keeps the images in step whether the user taps a tab or swipes.
     */
    @OnClick({R.id.tv_tab_login, R.id.tv_tab_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_login:
                vpLoginContainer.setCurrentItem(0);
                break;
            case R.id.tv_tab_register:
                vpLoginContainer.setCurrentItem(1);
                break;
            default:
        }
    }

}
