/*
 * Lets the user top up a balance. It shows the amount passed in the "money" extra, loads an
 * agreement link, and lets the user pick Alipay ("al") or WeChat ("wx"), tick the agreement and
 * submit an amount. Submitting posts the amount and type to the order endpoint, and the payload in
 * dataName then goes either to the Alipay SDK on a worker thread or, parsed into WeiChatPayInfo,
 * to WeChat as a PayReq. Results reach the main thread through mHandler: message 1 carries the
 * Alipay result map, and message 2 comes from WeiChatPayReceiver and opens ConversionWinActivity.
 * The receiver is registered in initData and unregistered in onDestroy.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * 余额充值
 */

public class BalanceRechargeActivity extends BaseActivity {

    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rllt_zfb)
    RelativeLayout rlltZfb;
    @BindView(R.id.rllt_weixin)
    RelativeLayout rlltWeixin;

    /**
     * Holds only "al" or "wx". It is sent as the "type" parameter and checked again when the order
     * response arrives, and it is already "al" before either row is tapped.
     */
    private String mPayType = "al";
    private WeiChatPayReceiver weiChatPayReceiver;
    /**
     * Agreement checkbox state. It starts false each time the screen opens, and submit is refused
     * while it is false.
     */
    private boolean isSelect = false;
    /**
     * Filled from the "balance_cz" field of the agreement response. It stays null if that request
     * fails or returns empty data, and then tapping the agreement text does nothing.
     */
    private String mAgreementHtml;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("余额充值");
        // Display only: this string is never used when building the order.
        String money = getIntent().getStringExtra("money");
        tvMoney.setText(money);
        // Registering here, before any payment can start, means a WeChat result broadcast is not
        // missed while this screen is alive.
        registerReceiver();
        getRechargeData();
    }

    /**
     * 余额充值协议
     */
    private void getRechargeData() {
        // Sends no parameters. Only the success path stores anything, errors show a toast, and
        // transport failures are ignored without feedback.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_DEAL)
                .form()
                .json()
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if (!StringUtils.isEmpty(data)) {
                            mAgreementHtml = JSONUtils.getNoteJson(data, "balance_cz");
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
     * Uses the local broadcast manager, so only broadcasts sent inside this app process with
     * exactly this action reach the receiver. The same manager unregisters it in onDestroy.
     */
    public void registerReceiver() {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvera.shaobeilive.WEICHATPAY");
        weiChatPayReceiver = new WeiChatPayReceiver();
        mLocalBroadcastManager.registerReceiver(weiChatPayReceiver, intentFilter);
    }

    /**
     * 重置
     */
    private void onRefreshData() {
        // Clears both rows first so the click handler can then highlight exactly one.
        rlltZfb.setBackgroundResource(R.mipmap.ic_pay_default_bg);
        rlltWeixin.setBackgroundResource(R.mipmap.ic_pay_default_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rllt_zfb, R.id.rllt_weixin, R.id.iv_select, R.id.tv_agreement, R.id.tv_submit})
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
            // Toggles the agreement tick. For example, one tap sets isSelect true so submit
            // proceeds to onPay, and a second tap sets it false so submit only shows a toast.
            case R.id.iv_select:
                if (isSelect) {
                    isSelect = false;
                    ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
                } else {
                    isSelect = true;
                    ivSelect.setImageResource(R.mipmap.ic_pitch_on);
                }
                break;
            case R.id.tv_agreement:
                if (!StringUtils.isEmpty(mAgreementHtml)) {
                    NormalWebViewActivity.startWithData(mContext, mAgreementHtml, "余额充值协议", true, true,false);
                }
                break;
            case R.id.tv_submit:
                if (isSelect) {
                    onPay();
                } else {
                    toast("请点击已阅读并同意《积分充值协议》");
                }
                break;
        }
    }

    /**
     * 支付
     */
    private void onPay() {
        // Only emptiness is checked, so format and range are left to the server. For example, "
        // 50 " is sent as "50".
        String edtMoneyStr = edtMoney.getText().toString().trim();
        if (StringUtils.isEmpty(edtMoneyStr)) {
            toast("请输入充值金额");
            return;
        }
        // The parameter name "monery" is used as it stands, and mPayType is read at the moment of
        // submit.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_ORDER)
                .addParam("monery", edtMoneyStr)
                .addParam("type", mPayType)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String msg, String data, String dataName) {
                        // The order payload is read from dataName, not data. When it is not valid
                        // JSON, it is shown as a toast instead of starting a payment.
                        if (!JSONUtils.isJSONValid(dataName)) {
                            //不是标准的json对象
                            toast(dataName);
                            return;
                        }
                        // Parsed for both channels, but only the WeChat branch uses it and it
                        // requires a non-null result.
                        WeiChatPayInfo payInfo = JSONUtils.jsonString2Bean(dataName, WeiChatPayInfo.class);
                        if ("al".equals(mPayType)) {
                            aliPay(dataName);
                        } else if ("wx".equals(mPayType) && payInfo != null) {
                            weiChatPay(payInfo);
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
     * Builds a PayReq from server-supplied fields and hands it to the IWXAPI held by
     * MyApplication; only packageValue is fixed. The sendReq result is only logged, and the
     * payment outcome arrives later as a broadcast. If the api is null, nothing is sent and the
     * user sees no message.
     */
    private void weiChatPay(WeiChatPayInfo payInfo) {
        MyApplication weiChartApi = (MyApplication) getApplication();
        IWXAPI wXapi = weiChartApi.getWeiChartApi();
        PayReq payReq = new PayReq();
        payReq.appId = payInfo.getAppid();  // appID
        payReq.partnerId = payInfo.getPartnerid(); // 商户号
        payReq.prepayId = payInfo.getPrepayid(); // 预支付交易会话ID
        payReq.packageValue = "Sign=WXPay";//扩展字段,固定值Sign=WXPay
        payReq.nonceStr = payInfo.getNoncestr();// 随机字符串
        payReq.timeStamp = payInfo.getTimestamp() + ""; // 时间戳
        payReq.sign = payInfo.getSign(); //签名
        if (wXapi != null) {
            boolean isSuccess = wXapi.sendReq(payReq);
            LogUtils.e("TAG", isSuccess + "");
        }
    }

    /**
     * 阿里支付宝
     */
    private void aliPay(final String orderInfo) {
        //创建线程
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //执行者
                PayTask alipay = new PayTask(mContext);
                //获取payInfo订单信息
                Map<String, String> result = alipay.payV2(orderInfo, true);
                //发消息告知主线程结果
                Message msg = new Message();
                // what = 1 is the code the handler treats as an Alipay result.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        //启动线程
        Thread payThread = new Thread(payRunnable);
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result goes
        // back through mHandler rather than touching views from that thread.
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with registerReceiver. Otherwise the local broadcast manager keeps the
        // inner receiver, and with it this activity, reachable.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weiChatPayReceiver);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Message 1 comes from the Alipay worker thread and message 2 from WeiChatPayReceiver.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, String> map;
            switch (msg.what) {
                case 1:
                    // The cast holds because aliPay is the only sender of what = 1, and it always
                    // puts the payV2 map in obj.
                    map = (Map<String, String>) msg.obj;
                    // 仅读取支付宝返回状态，不做跳转
                    String resultStatus = map.get("resultStatus");
                    resultStatus.equals("9000");
                    break;
                case 2:
                    Bundle bundle = new Bundle();
                    // The ConversionWinActivity screen gets "type" 1 and is started with request
                    // code 11022.
                    bundle.putInt("type", 1);
                    MyApplication.openActivityForResult(mContext, ConversionWinActivity.class, bundle, 11022);
                    break;
            }
        }
    };

    /**
     * Does not read the intent. It treats every matching broadcast as a finished WeChat payment
     * and forwards it to mHandler as message 2.
     */
    public class WeiChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);
        }
    }


}
