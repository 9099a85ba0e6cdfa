/*
 * Lets the user set a service fee as either a money amount or a points amount, and keeps only one
 * of the two filled at a time. initData sets the title, attaches listeners that clear the opposite
 * field, then asks SERVICE_DETAIL for the saved values to prefill. Submit posts both fields to
 * SERVICE_MONEY and closes the screen on success. ButterKnife.bind in onCreate fills the two
 * EditText fields and routes the cancel and submit clicks to onViewClicked.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;

import java.io.IOException;

import okhttp3.Call;

/**
 * Des:设置服务费
 */
public class SetServiceActivity extends BaseActivity {
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_integral)
    EditText edtIntegral;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("设置服务费");
        initEditText();
        getData();
    }

    private void initEditText() {
        // The focus and text listeners both clear the other field, so focusing or typing on one
        // side empties the other.
        edtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtIntegral.setText("");
                }
            }
        });
        edtIntegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtMoney.setText("");
                }
            }
        });
        edtIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The emptiness check stops a loop: clearing edtMoney fires that field's own
                // watcher with empty text, which then does nothing instead of clearing this field
                // back.
                if (!StringUtils.isEmpty(editable)) {
                    edtMoney.setText("");
                }
            }
        });
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable)) {
                    edtIntegral.setText("");
                }
            }
        });
    }

    /**
     * Posts with no parameters and fills each field from serve_money or serve_score, leaving it
     * blank when the value is zero. A network failure leaves both fields unchanged.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SERVICE_DETAIL)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String dataStr, String msg) {
                        String serveMoney = JSONUtils.getNoteJson(dataStr, "serve_money");
                        String serveScore = JSONUtils.getNoteJson(dataStr, "serve_score");
                        // Only the exact text "0.00" counts as zero money; "0" or "0.0" is shown
                        // as it came.
                        if (StringUtils.isEmpty(serveMoney) || "0.00".equals(serveMoney)) {
                            edtMoney.setText("");
                        } else {
                            edtMoney.setText("" + serveMoney);
                        }
                        // Integer.valueOf throws NumberFormatException for a score that is not
                        // plain integer text, such as "5.0".
                        if (StringUtils.isEmpty(serveScore) || Integer.valueOf(serveScore) == 0) {
                            edtIntegral.setText("");
                        } else {
                            // If both values are nonzero, this setText fires the points watcher,
                            // which clears the money just written. For example, "20.00" and "50"
                            // end with money blank and points 50.
                            edtIntegral.setText("" + serveScore);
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

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit://确定
                onSubmit();
                break;
        }
    }

    /**
     * Sends both trimmed fields as the form params money and score, with the blank one as an empty
     * string. If both are blank, only a toast is shown. On success the server message is shown and
     * the screen closes; on an error it stays open.
     */
    private void onSubmit() {
        String money = edtMoney.getText().toString().trim();
        String integral = edtIntegral.getText().toString().trim();
        if (StringUtils.isEmpty(money) && StringUtils.isEmpty(integral)) {
            toast("请输入金额或者积分");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SERVICE_MONEY)
                .addParam("money", money)
                .addParam("score", integral)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String dataStr, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("提交失败，请检查网络");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_service;
    }
}
