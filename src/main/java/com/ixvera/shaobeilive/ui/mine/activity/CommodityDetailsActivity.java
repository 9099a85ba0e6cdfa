package com.ixvera.shaobeilive.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBean;
import com.ixvera.shaobeilive.ui.mine.bean.IntegralBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 商品详情 of the points mall: the goods, the shipping address (the default one until another is
 * picked) and the exchange. The goods id comes as "data_key" from a shared link, or as "id" from a
 * row of IntegralAdapter.
 */
public class CommodityDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private String mId;
    /**
     * Null until the server names a default address or the user picks one; exchanging needs it.
     */
    private AddressBean mAddressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("商品详情");
        mId = getIntent().getStringExtra("data_key");
        if (mId == null) {
            mId = getIntent().getStringExtra("id");
        }
        getDetail();
        getDefaultAddress();
    }

    private void getDetail() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INTEGRAL_DETAIL)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        IntegralBean.DataBean bean = JSONUtils.jsonString2Bean(data, IntegralBean.DataBean.class);
                        if (bean == null) {
                            return;
                        }
                        tvTitle.setText(bean.getTitle() + "");
                        tvMoney.setText("价值：" + bean.getPrice());
                        tvIntegral.setText(bean.getIntegral() + "积分");
                        if (!StringUtils.isEmpty(bean.getContent())) {
                            tvContent.setText(Html.fromHtml(bean.getContent()));
                        }
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getThumb_image()), ivCommodity, mContext, R.mipmap.ic_integration);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    private void getDefaultAddress() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_SINGLE_ADDRESS)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        AddressBean bean = JSONUtils.jsonString2Bean(data, AddressBean.class);
                        if (bean != null && bean.getId() > 0) {
                            setAddress(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void setAddress(AddressBean bean) {
        mAddressBean = bean;
        tvAddress.setText(bean.getUser_name() + "  " + bean.getUser_phone() + "\n" + bean.getUser_address());
    }

    @OnClick({R.id.tv_address, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("select", true);
                MyApplication.openActivityForResult(mContext, AddressActivity.class, bundle, 103);
                break;
            case R.id.tv_exchange:
                if (mAddressBean == null) {
                    toast("请选择收货地址");
                } else {
                    exchange();
                }
                break;
        }
    }

    /**
     * The server takes the points; only its success opens the result screen.
     */
    private void exchange() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INTEGRAL_CONVERT)
                .addParam("id", mId)
                .addParam("address_id", mAddressBean.getId() + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        MyApplication.openActivity(mContext, ConversionWinActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 103 && data != null) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
            if (bean != null) {
                setAddress(bean);
            }
        }
    }
}
