package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.widget.IdentifyingCodeView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 支付密码, first step. Without a pay password the six digits entered here go to AffirmPwdActivity
 * ("pwd" mode) to be entered again and saved. With one, the current password is checked first and
 * AffirmPwdActivity ("former" mode) then takes the new one.
 */
public class PlayPwdActivity extends BaseActivity {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.inputview)
    IdentifyingCodeView inputview;

    /**
     * True when the stored flag says a pay password exists: login stores "0" or "1", and
     * AffirmPwdActivity stores the new password itself.
     */
    private boolean mHasPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String payPwd = MyApplication.mPreferenceProvider.getPayPwd();
        mHasPwd = !StringUtils.isEmpty(payPwd) && !"0".equals(payPwd);
        if (mHasPwd) {
            initTitle("修改支付密码");
            tvHint.setText("请输入原支付密码");
        } else {
            initTitle("设置支付密码");
            tvHint.setText("请设置六位数支付密码");
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String codeString = inputview.getTextContent();
        if (codeString.length() != 6) {
            toast("请输入六位数支付密码");
        } else if (mHasPwd) {
            checkFormerPwd(codeString);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("pwd", "pwd");
            bundle.putString("pass", codeString);
            MyApplication.openActivity(mContext, AffirmPwdActivity.class, bundle);
        }
    }

    private void checkFormerPwd(String codeString) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_FORMER_PWD)
                .addParam("cash_password", codeString)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pwd", "former");
                        MyApplication.openActivity(mContext, AffirmPwdActivity.class, bundle);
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
}
