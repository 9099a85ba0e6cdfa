/*
 * Shows the points recharge screen: a two-column grid of recharge amounts with an extra
 * custom-amount entry, a choice of payment method, and an agreement checkbox that must be ticked
 * before paying. On start it loads the agreement HTML and the amount list over HTTP, and item
 * clicks keep a single selected amount shown on the pay button. Paying posts the selected amount
 * and mPayType to the order endpoint, then passes the reply to the Alipay SDK on a worker thread
 * or to the WeChat API. Both results come back through mHandler: Alipay as message 1 from the
 * worker, WeChat as message 2 from a local broadcast, which opens ConversionWinActivity and closes
 * this screen when it returns RESULT_OK.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.InputPopup;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.adapter.IntegralCZListAdapter;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.IntegralCZListBean;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * describe：积分充值
 */
public class IntegralRechargeActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<IntegralCZListBean.DataBean> {

    @BindView(R.id.tv_account_balance_sum)
    TextView tvAccountBalanceSum;
    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rllt_zfb)
    RelativeLayout rlltZfb;
    @BindView(R.id.rllt_weixin)
    RelativeLayout rlltWeixin;
    @BindView(R.id.rllt_balance)
    RelativeLayout rlltBalance;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Payment method code sent as the order's type parameter; it starts as "al", so an order
     * placed without tapping any method row goes through aliPay.
     */
    private String mPayType = "al";
    private IntegralCZListAdapter mIntegralCZListAdapter;
    private InputPopup mInputPopup;
    /**
     * Agreement HTML taken from the score_cz note of the deal response; it stays null until that
     * request succeeds, and the agreement link does nothing meanwhile.
     */
    private String mAgreementHtml;
    /**
     * Agreement checkbox state; onPay is reached only while this is true.
     */
    private boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("积分充值");
        // Registered here and unregistered in onDestroy, so a WeChat broadcast is handled only
        // while this screen exists.
        registerReceiver();
        // The adapter must exist before the list request's callback calls refreshList on it.
        initRecyclerView();
        getRechargeData();
        getIntegralCZListData();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rlvLayout.setLayoutManager(gridLayoutManager);
        mIntegralCZListAdapter = new IntegralCZListAdapter(mContext);
        rlvLayout.setAdapter(mIntegralCZListAdapter);
        mIntegralCZListAdapter.setOnItemClickListener(this);
    }

    // 获取充值列表
    private void getIntegralCZListData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INTEGRAL_CZ_LIST)
                .isLoading(true)
                .form()
                .json().post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                IntegralCZListBean czListBean = JSONUtils.jsonString2Bean(data, IntegralCZListBean.class);
                if (czListBean != null) {
                    // The balance is shown from the response's money field even when the amount
                    // list is empty.
                    tvAccountBalanceSum.setText(czListBean.getMoney() + "");
                    // The custom-amount entry is appended only when the server returns at least
                    // one amount. For example, three amounts returned give four cells, which fill
                    // two rows of the two-column grid.
                    if (czListBean.getData().size() > 0) {
                        List<IntegralCZListBean.DataBean> rechargeAmounts = czListBean.getData();
                        // The extra entry has no money set; its elseMoney label is what
                        // onItemClick checks to recognise it and open the input popup.
                        IntegralCZListBean.DataBean dataBean = new IntegralCZListBean.DataBean();
                        dataBean.setElseMoney("其他金额");
                        rechargeAmounts.add(dataBean);
                        mIntegralCZListAdapter.refreshList(rechargeAmounts);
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

    private void getRechargeData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INTEGRAL_DEAL)
                .form()
                .json().isLoading(true).post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                if (!StringUtils.isEmpty(data)) {
                    mAgreementHtml = JSONUtils.getNoteJson(data, "score_cz");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all six bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.rllt_zfb, R.id.rllt_weixin, R.id.rllt_balance, R.id.iv_select, R.id.tv_agreement, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the agreement flag and its icon; tv_pay checks this flag.
            case R.id.iv_select:
                if (isSelect) {
                    isSelect = false;
                    ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
                } else {
                    isSelect = true;
                    ivSelect.setImageResource(R.mipmap.ic_pitch_on);
                }
                break;
            case R.id.rllt_balance:
                // Each payment row first resets all three rows to the default background, so only
                // the tapped row shows the selected background.
                onRefreshData();
                rlltBalance.setBackgroundResource(R.mipmap.ic_pay_select_bg);
                // With "ye", the order reply is passed to neither SDK; only a reply that is not
                // JSON is shown, as a toast.
                mPayType = "ye";
                break;
            case R.id.rllt_weixin:
                onRefreshData();
                rlltWeixin.setBackgroundResource(R.mipmap.ic_pay_select_bg);
                mPayType = "wx";
                break;
            case R.id.rllt_zfb:
                onRefreshData();
                rlltZfb.setBackgroundResource(R.mipmap.ic_pay_select_bg);
                mPayType = "al";
                break;
            case R.id.tv_agreement:
                // Before the deal request has returned the agreement text, the tap is ignored.
                if (!StringUtils.isEmpty(mAgreementHtml)) {
                    NormalWebViewActivity.startWithData(mContext, mAgreementHtml, "积分充值协议", true, true,false);
                }
                break;
            case R.id.tv_pay:
                if (isSelect) {
                    onPay();
                } else {
                    toast("请点击已阅读并同意《积分充值协议》");
                }
                break;
        }
    }

    private void onPay() {
        // The amount is read from the adapter's list, so it reflects the latest onItemClick and
        // any amount typed in the popup.
        List<IntegralCZListBean.DataBean> list = mIntegralCZListAdapter.getList();
        if (list == null || list.size() == 0) {
            toast("请选择充值金额");
            return;
        }
        String money = "";
        // If several items were marked selected, the last one would be used; onItemClick keeps at
        // most one selected.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                money = list.get(i).getMoney();
            }
        }
        // An empty amount ends here with the same prompt. An example is a custom-amount entry that
        // onItemClick reset to "" and that the popup has not filled in again.
        if (StringUtils.isEmpty(money)) {
            toast("请选择充值金额");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_ORDER)
                .addParam("monery", money)
                .addParam("type", mPayType)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String json, String data) {
                if (!JSONUtils.isJSONValid(data)) {
                    toast(data);
                    return;
                }
                // mPayType is read when the reply arrives, so switching rows while the request is
                // in flight changes which SDK is used.
                if ("al".equals(mPayType)) {
                    toast(data);
                    aliPay(data);
                } else if ("wx".equals(mPayType)) {
                    // A reply that does not parse into WeiChatPayInfo produces no payment request.
                    WeiChatPayInfo weiChatPayInfo =
                            JSONUtils.jsonString2Bean(data, WeiChatPayInfo.class);
                    if (weiChatPayInfo != null)
                        weiChatPay(weiChatPayInfo);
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
        // PayTask.payV2 blocks until the Alipay flow ends. That is why it runs on a new thread and
        // reports through mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask aliPay = new PayTask(mContext);
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                Message msg = new Message();
                // what = 1 selects the Alipay branch in mHandler, and the result map travels as
                // obj.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param weiChatPayInfo
     */
    private void weiChatPay(WeiChatPayInfo weiChatPayInfo) {
        // The IWXAPI instance comes from the application; when it is null, the request is skipped
        // without feedback.
        IWXAPI msgApi = ((MyApplication) getApplication()).getWeiChartApi();
        PayReq request = new PayReq();
        request.appId = weiChatPayInfo.getAppid();
        request.partnerId = weiChatPayInfo.getPartnerid();
        request.prepayId = weiChatPayInfo.getPrepayid();
        // A fixed package value for the app-pay request. The other fields are copied from the
        // server's prepay reply, and the timestamp is turned into a string.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weiChatPayInfo.getNoncestr();
        request.timeStamp = "" + weiChatPayInfo.getTimestamp();
        request.sign = weiChatPayInfo.getSign();
        if (msgApi != null) {
            // sendReq's boolean only reports the hand-off and is logged here. This screen learns
            // the payment outcome through the broadcast registered in registerReceiver.
            LogUtils.e("TAG", msgApi.sendReq(request) + "");
        }
    }

    public void registerReceiver() {
        // A local broadcast manager is used, so only senders inside this app process reach the
        // receiver.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvera.shaobeilive.WEICHATPAY");
        //new一个广播接收者对象
        weiChatPayReceiver = new WeiChatPayReceiver();
        //注册广播
        instance.registerReceiver(weiChatPayReceiver, intentFilter);
    }

    /**
     * Bound to the thread that creates the activity, so both payment paths end up handling results
     * on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = new Bundle();
            switch (msg.what) {
                case 1: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    if (map.get("resultStatus").equals("9000")) {
                        // 支付宝支付结果：9000 为支付成功
                    }
                    break;
                }
                // Opens ConversionWinActivity with type 1 and request code 11022; onActivityResult
                // matches that code to close this screen.
                case 2: {
                    // 微信支付成功, 跳转
                    data.putInt("type", 1);
                    MyApplication.openActivityForResult(mContext, ConversionWinActivity.class, data, 11022);
                    break;
                }
            }
        }
    };

    /**
     * Any broadcast with the WEICHATPAY action counts as success; the intent's extras are not
     * read.
     */
    public class WeiChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //回调结果处理
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);
        }
    }

    /*
     * 刷新布局数据
     * */
    private void onRefreshData() {
        // Resets all three payment rows; the caller then highlights the tapped one.
        rlltZfb.setBackgroundResource(R.mipmap.ic_pay_default_bg);
        rlltWeixin.setBackgroundResource(R.mipmap.ic_pay_default_bg);
        rlltBalance.setBackgroundResource(R.mipmap.ic_pay_default_bg);
    }

    /**
     * Keeps at most one amount selected. Tapping the selected cell deselects it; tapping another
     * cell selects it and deselects the rest, and the pay button text follows. For example,
     * tapping a cell with money "50" sets the button to "立即支付 50元", and tapping it again resets it
     * to "立即支付".
     */
    @Override
    public void onItemClick(View view, int position, IntegralCZListBean.DataBean moneyBean) {
        List<IntegralCZListBean.DataBean> rechargeAmounts = mIntegralCZListAdapter.getList();
        for (int i = 0; i < rechargeAmounts.size(); i++) {
            if (i == position) {
                if (rechargeAmounts.get(i).isSelect()) {
                    rechargeAmounts.get(i).setSelect(false);
                    // Deselecting the custom-amount entry clears its typed amount, so a later
                    // onPay will not use it.
                    if ("其他金额".equals(moneyBean.getElseMoney())) {
                        moneyBean.setMoney("");
                    }
                    tvPay.setText("立即支付");
                } else {
                    tvPay.setText("立即支付");
                    rechargeAmounts.get(i).setSelect(true);
                    // Selecting the custom-amount entry opens the popup; the button shows the
                    // amount only once submit fills it in.
                    if ("其他金额".equals(moneyBean.getElseMoney())) {
                        inputElseMoney(view, position);
                    } else {
                        tvPay.setText("立即支付 " + rechargeAmounts.get(i).getMoney() + "元");
                    }
                }
            } else {
                // This tests the clicked bean, not the one at index i, so it clears the clicked
                // entry's money only when that entry is the custom-amount one.
                if ("其他金额".equals(moneyBean.getElseMoney())) {
                    moneyBean.setMoney("");
                }
                rechargeAmounts.get(i).setSelect(false);
            }
        }
        // The whole list is redrawn because one tap can change the selection of two items.
        mIntegralCZListAdapter.notifyDataSetChanged();
    }

    /*
     * 输入其他金额
     * */
    private void inputElseMoney(View view, int position) {
        // submit writes the typed text into the item at the tapped position, where onPay reads it.
        // cancel leaves the entry selected with no amount.
        mInputPopup = new InputPopup(mContext, new InputPopup.OnInputCallback() {
            @Override
            public void submit(String inputCallback) {
                IntegralCZListBean.DataBean dataBean = (IntegralCZListBean.DataBean) mIntegralCZListAdapter.getItem(position);
                dataBean.setMoney(inputCallback);
                tvPay.setText("立即支付 " + inputCallback + "元");
            }

            @Override
            public void cancel() {
            }
        });
        // Requests numeric input for the popup's field.
        mInputPopup.setEdtInputType(InputType.TYPE_CLASS_NUMBER);
        mInputPopup.setTitle("请输入充值金额");
        mInputPopup.setButton("取消", "确定");
        mInputPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onItemLongClick(View view, int position, IntegralCZListBean.DataBean moneyBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSelect = false;
        // Pairs with registerReceiver in initData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weiChatPayReceiver);
    }

    /**
     * Created in registerReceiver and unregistered in onDestroy.
     */
    private IntegralRechargeActivity.WeiChatPayReceiver weiChatPayReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11022 is the request code used by mHandler's WeChat branch. An OK result from
        // ConversionWinActivity closes this screen; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 11022) {
            finish();
        }
    }
}
