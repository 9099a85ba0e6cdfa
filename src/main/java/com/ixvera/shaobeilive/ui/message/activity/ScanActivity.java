/*
 * Sends a code typed into edt_code to the server, reads the user id from the reply and opens that
 * person's profile in mode 0. On success it closes this screen. The submit button checks the input
 * before getCodeInfo runs. Failures only show a toast and leave the screen open for another try.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 扫一扫: takes the content of a scanned friend QR code (typed in, since there is no camera
 * scanner here), asks DOCTOR_INFO_CODE whose code it is and opens that doctor's profile.
 */
public class ScanActivity extends BaseActivity {

    private EditText edtCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("扫一扫");
        edtCode = findViewById(R.id.edt_code);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, and it strips spaces pasted
                // around a code.
                String code = edtCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    toast("请输入二维码内容");
                    return;
                }
                getCodeInfo(code);
            }
        });
    }

    /**
     * 扫码获取信息
     */
    private void getCodeInfo(String code) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DOCTOR_INFO_CODE)
                .addParam("code", code)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Reads the id field from the JSON held in data.
                        String id = JSONUtils.getNoteJson(data, "id");
                        try {
                            // Integer.parseInt throws NumberFormatException for a null or
                            // non-numeric id, which lands in the catch. An id of "15" opens
                            // profile 15, while "abc" only shows the unrecognized-code toast.
                            FriendDetailActivity.toActivity(mContext, Integer.parseInt(id), 0);
                            // Finishing only after the launch succeeds means Back from the profile
                            // skips this screen, while a bad code keeps it open.
                            finish();
                        } catch (NumberFormatException e) {
                            toast("无法识别的二维码");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures get a fixed network-error message instead of the
                        // exception text.
                        toast("网络连接失败");
                    }
                });
    }
}
