/*
 * Fills the card from stored profile values at once, then requests the code image from the server
 * and shows it when it arrives. mCode is set only by that response and links the two steps. The
 * share button will not open ShapePopup until mCode is set, and the popup callback builds the
 * share picture from it. The request is asynchronous, so a tap before the response only shows a
 * wait message.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.clinic.bean.DoctorCodeBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 分享: my card (avatar, name, hospital from the stored profile) with my code, shared through
 * ShapePopup with the code image as its picture.
 */
public class ShapeCodeActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Photo path of the code; null until the server sends it.
     */
    private String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shape_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("分享");
        tvName.setText(MyApplication.mPreferenceProvider.getNickname());
        tvHospital.setText(MyApplication.mPreferenceProvider.getHospital());
        // The header comes from the stored photo path rather than a request, so it shows before
        // any response arrives.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto()), ivHead, mContext, R.mipmap.ic_null_header);
        // Sent as a JSON post with no parameters added.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_TWO_CODE)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        DoctorCodeBean bean = JSONUtils.jsonString2Bean(data, DoctorCodeBean.class);
                        // A body that does not parse leaves mCode null, so sharing stays blocked
                        // and the code view keeps its current image.
                        if (bean != null) {
                            mCode = bean.getCode();
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mCode), ivCode, mContext, R.mipmap.ic_default_pic);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // A network failure is silent and also leaves mCode null.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // Sharing is blocked both before the code arrives and after a failed request, since each
        // leaves mCode null.
        if (mCode == null) {
            toast("二维码加载中，请稍后");
            return;
        }
        ShapePopup shapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
            @Override
            public void onSuccess(ShareInfoBean shareInfoBean, int type) {
                shareInfoBean.setIcon(NetUrlUtils.createPhotoUrl(mCode));
                // Title and content are read from the text views, which hold the stored name and
                // hospital set in initData.
                shareInfoBean.setTitle(tvName.getText().toString());
                shareInfoBean.setContent(tvHospital.getText().toString());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail() {

            }
        });
        // Shown at the bottom of the window that holds the share button.
        shapePopup.showAtLocation(tvShare, Gravity.BOTTOM, 0, 0);
    }
}
