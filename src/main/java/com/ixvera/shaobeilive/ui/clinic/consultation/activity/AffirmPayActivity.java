/*
 * Shows the payment summary for a consultation order and pays it by one of three methods held in
 * mPayType: al, wx or ye. On start it fetches the points rate and the order's payment detail into
 * the views, and registers a local receiver for the WeChat result. Paying with al or wx calls
 * onPay directly, while ye first asks for a password through WithdrawPopup and checkPassword. A
 * successful onPay reply then does one of three things: it starts the Alipay PayTask on a worker
 * thread, sends a WeChat PayReq, or opens ConversionWinActivity. mHandler brings the Alipay result
 * and the WeChat broadcast back to the main thread.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.PopUitls;
import com.ixvera.shaobeilive.pop.WithdrawPopup;
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.AffirmPayInfoBean;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认支付信息
 */
public class AffirmPayActivity extends BaseActivity implements PopUitls.OnSureClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * AffirmPayActivity_ViewBinding, and they are null until that bind runs.
     */
    @BindView(R.id.tv_call_money)
    TextView tvCallMoney;
    @BindView(R.id.tv_total_call_money)
    TextView tvTotalCallMoney;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_total_service_money)
    TextView tvTotalServiceMoney;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.rllt_zfb)
    RelativeLayout rlltZfb;
    @BindView(R.id.rllt_weixin)
    RelativeLayout rlltWeixin;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rllt_balance)
    RelativeLayout rlltBalance;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;

    /**
     * Only al and wx go straight to onPay, and any other value takes the password path. It starts
     * as al, so tapping pay without choosing a method uses Alipay.
     */
    private String mPayType = "al";//支付方式 支付宝:al  微信:wx 余额:ye
    /**
     * Null until the detail request succeeds and parses. The ye pay path checks it before building
     * its popup title, and onDestroy clears it.
     */
    private AffirmPayInfoBean mInfoBean;
    private WeiChatPayReceiver weiChatPayReceiver;
    private WithdrawPopup mWithdrawPopup;

    /**
     * Read from the launching Intent on each call, so it is null when the caller put no order_sn
     * extra. Both the detail request and the pay request send it.
     */
    private String getOrderSn() {
        return getIntent().getStringExtra("order_sn");
    }

    /**
     * The two requests fill different views, so their order does not matter. The receiver and the
     * PopUitls listener are set here, before the user can pay, so a WeChat result broadcast and
     * the confirm button of the popup from checkPassword both reach this activity.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("确认支付信息");

        getIntegralData();
        getDetailData();
        registerReceiver();
        PopUitls.getInstance(mContext).setOnSureClickListener(this);
    }

    /**
     * 支付详情
     */
    private void getDetailData() {
        // Posts order_sn with a loading indicator. On success each label is set only when its
        // field is non-empty, so a missing field leaves the layout's own text in place.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONSULTION_ORDER_PAY)
                .addParam("order_sn", getOrderSn())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String json, String msg) {
                        mInfoBean = JSONUtils.jsonString2Bean(json, AffirmPayInfoBean.class);
                        if (mInfoBean != null) {
                            if (!StringUtils.isEmpty(mInfoBean.getCom_monery())) {
                                tvTotalCallMoney.setText(mInfoBean.getCom_monery() + "积分");
                            }
                            if (!StringUtils.isEmpty(mInfoBean.getServe_monery())) {
                                tvTotalServiceMoney.setText(mInfoBean.getServe_monery() + "元");
                            }
                            if (!StringUtils.isEmpty(mInfoBean.getSurplus_score())) {
                                tvIntegralMoney.setVisibility(View.VISIBLE);
                                tvIntegralMoney.setText("(剩余：" + mInfoBean.getSurplus_score() + "积分）");
                            }
                            if (!StringUtils.isEmpty(mInfoBean.getDeduction_score())) {
                                tvTotalIntegral.setText(mInfoBean.getDeduction_score() + "");
                            }
                            // This runs after the deduction text is set and replaces it with 去充值.
                            // The rllt_integral click checks for that exact text before opening
                            // IntegralRechargeActivity, so the label doubles as the "points short"
                            // flag.
                            if (mInfoBean.getIs_adequate() == 0) {
                                tvIntegralMoney.setVisibility(View.VISIBLE);
                                tvIntegralMoney.setText("（积分不足）");
                                tvTotalIntegral.setTextColor(mContext.getResources().getColor(R.color.color_65aff1));
                                tvTotalIntegral.setText("去充值");
                            }
                            if (!StringUtils.isEmpty(mInfoBean.getMoney())) {
                                tvBalance.setText("当前余额" + mInfoBean.getMoney() + "元");
                            }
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
     * 获取积分比例
     */
    private void getIntegralData() {
        // Fetches the service settings and reads only serve_score from the reply, which is shown
        // in the service-fee label.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SERVICE_DETAIL)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String json, String msg) {
                        String serve_score = JSONUtils.getNoteJson(json, "serve_score");
                        if (!StringUtils.isEmpty(serve_score)) {
                            int score = Integer.valueOf(serve_score);
                            // A zero rate leaves the label untouched. Example: serve_score "5"
                            // parses to 5, which is non-zero, so the label shows (5积分/分).
                            if (score != 0) {
                                tvServiceMoney.setText("(" + serve_score + "积分/分)");
                            }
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirm_pay;
    }

    /**
     * ButterKnife.bind(this) builds AffirmPayActivity_ViewBinding from the window's decor view,
     * assigning the view fields and hooking clicks to onViewClicked. Until it runs, those fields
     * are null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each method row first resets all three backgrounds through onRefreshData, then highlights
     * itself and records its code, so after any row tap only that row looks selected.
     */
    @OnClick({R.id.rllt_zfb, R.id.rllt_weixin, R.id.rllt_balance, R.id.tv_pay, R.id.rllt_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rllt_zfb:
                onRefreshData();
                rlltZfb.setBackgroundResource(R.mipmap.ic_pay_select_bg);
                mPayType = "al";
                break;
            case R.id.rllt_weixin:
                onRefreshData();
                rlltWeixin.setBackgroundResource(R.mipmap.ic_pay_select_bg);
                mPayType = "wx";
                break;
            case R.id.rllt_balance:
                onRefreshData();
                rlltBalance.setBackgroundResource(R.mipmap.ic_pay_select_bg);
                mPayType = "ye";
                break;
            case R.id.rllt_integral:
                String integral = tvTotalIntegral.getText().toString().trim();
                if ("去充值".equals(integral)) {
                    MyApplication.openActivity(mContext, IntegralRechargeActivity.class);
                }
                break;
            // Example: after tapping the balance row mPayType is ye, so the password popup opens.
            // Its submit goes to checkPassword, which calls onPay only when the check passes.
            case R.id.tv_pay:
                if ("al".equals(mPayType) || "wx".equals(mPayType)) {
                    onPay();
                } else {
                    // A new popup is built on every tap, replacing the previous reference.
                    mWithdrawPopup = new WithdrawPopup(mContext, new WithdrawPopup.OnApplyCallback() {
                        @Override
                        public void submit(String pwd) {
                            checkPassword(pwd);
                        }
                    });
                    // The popup title shows serve_monery as the amount, so it waits until the
                    // detail request has loaded mInfoBean, and asks for the detail again if not.
                    if (mInfoBean == null) {
                        getDetailData();
                        break;
                    }
                    mWithdrawPopup.setTitle("请输入支付密码", mInfoBean.getServe_monery());
                    mWithdrawPopup.showAtLocation(tvPay, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    /**
     * Only changes appearance; mPayType alone decides how onPay pays.
     */
    private void onRefreshData() {
        rlltZfb.setBackgroundResource(R.mipmap.ic_pay_default_bg);
        rlltWeixin.setBackgroundResource(R.mipmap.ic_pay_default_bg);
        rlltBalance.setBackgroundResource(R.mipmap.ic_pay_default_bg);
    }

    /**
     * Reply code 0 shows the server message and stops. Code 2 opens login when
     * LoginCheckUtils.check() returns true; otherwise it shows the message in the PopUitls popup,
     * whose confirm leads to onSureClick. Any other code counts as a passed check and calls onPay
     * with mPayType still ye.
     */
    private void checkPassword(String pwd) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHECK_PASSWORD)
                .addParam("password", pwd)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String json, String msg) {
                        if ("0".equals(code)) {
                            toast(msg);
                        } else if ("2".equals(code)) {
                            if (LoginCheckUtils.check()) {
                                LoginCheckUtils.showLogin(mContext);
                            } else {
                                PopUitls.getInstance(mContext).initPopWindow(msg, R.drawable.pop_layout_background);
                                PopUitls.getInstance(mContext).showPopWindow(llytRoot);
                            }
                        } else {
                            onPay();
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
     * 确认支付
     */
    private void onPay() {
        // Sends order_sn and the current mPayType. The server's reply in msg, not json, carries
        // what the chosen method needs.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONSULTION_COM_PAY)
                .addParam("order_sn", getOrderSn())
                .addParam("type", mPayType)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String json, String msg) {
                        // Code 0 is a refusal shown as a toast. Other codes are treated as
                        // success, and an empty msg then does nothing.
                        if ("0".equals(code)) {
                            toast(msg);
                        } else {
                            if (!StringUtils.isEmpty(msg)) {
                                if ("wx".equals(mPayType)) {
                                    // For wx, msg is parsed as JSON into the WeChat order fields,
                                    // and a null parse result skips payment without a message.
                                    WeiChatPayInfo infoBean = JSONUtils.jsonString2Bean(msg, WeiChatPayInfo.class);
                                    if (infoBean != null) {
                                        weiChatPay(infoBean);
                                    }
                                } else if ("al".equals(mPayType)) {
                                    // For al, msg is the Alipay order string, except for the
                                    // literal reply 暂未开启, which is only shown as a toast.
                                    if ("暂未开启".equals(msg)) {
                                        toast(msg);
                                        return;
                                    }
                                    aliPay(msg);
                                } else if ("ye".equals(mPayType)) {
                                    // For ye no client-side payment step follows, so the screen
                                    // goes straight to ConversionWinActivity with type 1 and
                                    // closes itself.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    MyApplication.openActivity(mContext, ConversionWinActivity.class, bundle);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is sent to mHandler as what 1 so it is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 微信支付
     */
    private void weiChatPay(WeiChatPayInfo infoBean) {
        // Every PayReq field except packageValue comes from the server's reply, and the timestamp
        // is turned into a string by concatenation.
        IWXAPI weiChartApi = ((MyApplication) getApplication()).getWeiChartApi();
        PayReq request = new PayReq();
        request.appId = infoBean.getAppid();
        request.partnerId = infoBean.getPartnerid();
        request.prepayId = infoBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = infoBean.getNoncestr();
        request.timeStamp = infoBean.getTimestamp() + "";
        request.sign = infoBean.getSign();
        // With no API object from MyApplication nothing is sent. The boolean from sendReq is only
        // logged and not shown to the user.
        if (weiChartApi != null) {
            boolean b = weiChartApi.sendReq(request);
            LogUtils.e("TAG", b + "");
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so with no Looper given it
     * handles messages there. What 1 carries the Alipay result map, and what 2 comes from
     * WeiChatPayReceiver.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    String resultStatus = payResult.get("resultStatus");
                    resultStatus.equals("9000");
                    break;
                // After the WeChat broadcast, the result screen opens with type 1 and request code
                // 11022. This activity stays open, unlike on the balance path.
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    MyApplication.openActivityForResult(mContext,ConversionWinActivity.class,bundle,11022);
                    break;
            }
        }
    };

    /**
     * Receives the local broadcast "com.ixvera.shaobeilive.WEICHATPAY". It does nothing but hand
     * off to mHandler, so any success handling lives in the handler.
     */
    public class WeiChatPayReceiver extends BroadcastReceiver {

        /**
         * Any broadcast with the registered action takes this path; the intent's extras are not
         * read.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Registers on LocalBroadcastManager, so only broadcasts sent through that manager in this app
     * reach it. onDestroy unregisters the same instance stored in weiChatPayReceiver.
     */
    public void registerReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvera.shaobeilive.WEICHATPAY");
        weiChatPayReceiver = new WeiChatPayReceiver();
        localBroadcastManager.registerReceiver(weiChatPayReceiver, intentFilter);
    }

    /**
     * Reached from the PopUitls popup shown when the password check returns code 2.
     */
    @Override
    public void onSureClick() {
        MyApplication.openActivity(mContext, PlayPwdActivity.class);
    }

    /**
     * Unregistering here pairs with the registration in initData; without it the manager would
     * keep holding the destroyed activity's receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInfoBean = null;
        mWithdrawPopup = null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weiChatPayReceiver);
    }
}
