/*
 * The screen fills the form from the optional AddressBean, and the title-bar text 保存 triggers the
 * save. Saving trims the three fields, stops with a toast if any is empty, and posts them to the
 * save-address endpoint. In edit mode it also posts the bean's id. A loading dialog covers the
 * request and every callback dismisses it. Only a success sets the result and closes the screen; a
 * server error shows its message, and a network failure leaves the form as it is.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * Edits the address passed as "bean" (AddressAdapter), or adds one when there is none. A save the
 * server accepts returns RESULT_OK.
 */
public class CompileAddressActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.right_title)
    TextView rightTitle;
    private AddressBean mAddressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compile_address;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rightTitle.setText("保存");
        // Without a "bean" extra this is null, which selects add mode and leaves the fields empty.
        mAddressBean = (AddressBean) getIntent().getSerializableExtra("bean");
        if (mAddressBean == null) {
            initTitle("新增地址");
        } else {
            initTitle("编辑地址");
            edtName.setText(mAddressBean.getUser_name());
            edtPhone.setText(mAddressBean.getUser_phone());
            edtAddress.setText(mAddressBean.getUser_address());
        }
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        // Each value has already been trimmed, so a field holding only spaces is checked as an
        // empty string.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(address)) {
            toast("请填写完整的收货信息");
            return;
        }
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_SAVE_ADDRESS)
                .addParam("user_name", name)
                .addParam("user_phone", phone)
                .addParam("user_address", address);
        // An id makes the save an edit of that address.
        if (mAddressBean != null) {
            // Concatenating with "" turns the id into a string whatever its numeric type, so the
            // server receives it as a form value.
            builder.addParam("id", mAddressBean.getId() + "");
        }
        // The dialog is shown before enqueue because each of the three callbacks below dismisses
        // it.
        StyledDialogUtils.getInstance().loading(mContext);
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // RESULT_OK is set only after the server accepts the save, so the caller reloads
                // only for real changes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            // A network failure closes the dialog but shows no message; the typed values stay for
            // another try.
            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }
}
