/*
 * Shows the wallet balance with a paged list of its changes, and sends withdrawals. initData wires
 * pull-to-refresh and load-more to getMoney, which posts the shared page counter mPage. Its
 * callback reads mPage to decide whether to replace or append the list, so a caller must set mPage
 * before calling it. A withdrawal first runs withdraw, which checks the amount and the stored
 * pay-password flag; then the popup's password callback calls cash. A successful cash resets mPage
 * to 1 and reloads, so the balance and list show the server's new state.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.WithdrawPopup;
import com.ixvera.shaobeilive.ui.mine.adapter.MoneyAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.MoneyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的钱包: the balance and its changes, a withdrawal to the Alipay or WeChat account (confirmed
 * with the pay password in WithdrawPopup), and the two payout accounts (AccountActivity).
 */
public class MoneyActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rlv_money)
    RecyclerView rlvMoney;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown when the first page comes back empty or fails to load; later pages never change its
     * visibility.
     */
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MoneyAdapter mMoneyAdapter;
    /**
     * 1-based page of the latest request. Refresh sets it to 1 and load-more increments it before
     * requesting. The callbacks read it to tell a first page from a later one.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的钱包");
        rlvMoney.setLayoutManager(new LinearLayoutManager(mContext));
        mMoneyAdapter = new MoneyAdapter(mContext);
        rlvMoney.setAdapter(mMoneyAdapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            getMoney();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage++;
            getMoney();
        });
        // First load, with mPage still 1, so the response replaces the list.
        getMoney();
    }

    /**
     * Posts the current mPage; the parsed bean carries the balance in money and the page's entries
     * in data.
     */
    private void getMoney() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_MY_MONEY)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        MoneyBean bean = JSONUtils.jsonString2Bean(data, MoneyBean.class);
                        // A body that fails to parse is handled like an empty page.
                        List<MoneyBean.DataBean> list = bean == null ? null : bean.getData();
                        // An empty or missing balance leaves the text already shown.
                        if (bean != null && !StringUtils.isEmpty(bean.getMoney())) {
                            tvMoney.setText(bean.getMoney());
                        }
                        // Example: a refresh that returns no entries shows the empty view and
                        // hands the list to refreshList. Load-more on page 3 that returns none
                        // appends nothing and then turns off further loading below.
                        boolean empty = list == null || list.isEmpty();
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            llytNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                            mMoneyAdapter.refreshList(list);
                        } else {
                            refreshLayout.finishLoadMore();
                            mMoneyAdapter.appendToList(list);
                        }
                        // Any empty page, first or later, marks the end. A page with entries
                        // re-enables load-more, which a refresh needs after an earlier end was
                        // reached.
                        if (empty) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onLoadFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onLoadFailed();
                    }
                });
    }

    /**
     * Server errors and network failures are handled alike. A failed first page empties the list
     * and shows the empty view. A failed later page keeps what is loaded and stops further
     * load-more.
     */
    private void onLoadFailed() {
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            mMoneyAdapter.clear();
            llytNoData.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Each id gets a debouncing listener from MoneyActivity_ViewBinding; an id outside the switch
     * does nothing.
     */
    @OnClick({R.id.tv_withdraw, R.id.tv_alipay_account, R.id.tv_wx_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                withdraw();
                break;
            case R.id.tv_alipay_account:
                openAccount("alipay");
                break;
            case R.id.tv_wx_account:
                openAccount("wx");
                break;
        }
    }

    /**
     * Passes "alipay" or "wx" under the extra key "play".
     */
    private void openAccount(String play) {
        Bundle bundle = new Bundle();
        bundle.putString("play", play);
        MyApplication.openActivity(mContext, AccountActivity.class, bundle);
    }

    /**
     * Only emptiness of the trimmed text is checked here; the amount is otherwise sent as typed.
     */
    private void withdraw() {
        String money = edtMoney.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            toast("请输入提现金额");
            return;
        }
        // "0" is the login flag for an account without a pay password.
        if ("0".equals(MyApplication.mPreferenceProvider.getPayPwd())) {
            toast("请先设置支付密码");
            MyApplication.openActivity(mContext, PlayPwdActivity.class);
            return;
        }
        // The lambda captures money now, so editing the field while the popup is open does not
        // change the amount sent. cash runs only when the popup calls back with a password.
        WithdrawPopup withdrawPopup = new WithdrawPopup(mContext, password -> cash(money, password));
        withdrawPopup.setCary();
        withdrawPopup.setTitle("提现金额", money);
        withdrawPopup.showAtLocation(tvWithdraw, Gravity.CENTER, 0, 0);
    }

    /**
     * Type 1 is the Alipay account and 2 the WeChat one, as AccountActivity binds them.
     */
    private void cash(String money, String password) {
        // Example: WeChat checked gives 2. Alipay checked, or nothing checked (RadioGroup then
        // returns -1), gives 1.
        int type = rgType.getCheckedRadioButtonId() == R.id.rb_wx ? 2 : 1;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_CASH)
                .addParam("money", money)
                .addParam("type", type + "")
                .addParam("cash_password", password)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // After the message, clearing the field and reloading from page 1 shows
                        // the balance and list as the server now reports them.
                        toast(msg);
                        edtMoney.setText("");
                        mPage = 1;
                        getMoney();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The request may already have reached the server, so the message asks for
                        // a refresh rather than a retry.
                        toast("网络异常，请刷新后确认提现结果");
                    }
                });
    }
}
