/*
 * Fetches a code from the server once the fragment loads its data and shows the image built from
 * it. The share button opens a share popup. The popup's success callback reads mCode, so a share
 * made before the request returns gets a null icon. Server errors show their message, and
 * transport failures show nothing.
 */
package com.ixvera.shaobeilive.ui.clinic.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.clinic.bean.DoctorCodeBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 二维码分享
 */
public class TwoCodeFragment extends LazyBaseFragments {

    @BindView(R.id.iv_black_code)
    ImageView ivBlackCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private ShapePopup mShapePopup;
    /**
     * Set only by a getCode response that parses into a bean, and null until then.
     */
    private String mCode;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating with no parent means the root layout params of frag_two_code are not resolved
        // against a container.
        return inflater.inflate(R.layout.frag_two_code, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getCode();
    }

    private void getCode() {
        // Posts with a loading indicator. On success the content is parsed into DoctorCodeBean and
        // the image loads from the createPhotoUrl address, with the default picture as fallback.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_TWO_CODE)
                .isLoading(true)
                .form()
                .post()
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String content, String msg) {
                DoctorCodeBean bean = JSONUtils.jsonString2Bean(content, DoctorCodeBean.class);
                // Content that does not parse leaves mCode and the image as they were.
                if (bean != null) {
                    mCode = bean.getCode();
                    //显示二维码
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mCode), ivBlackCode, mContext, R.mipmap.ic_default_pic);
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

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // A new popup is built on each tap and replaces the stored one.
        mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
            @Override
            public void onSuccess(ShareInfoBean shareInfoBean, int type) {
                // Fills the share data's icon with the code's image URL, or null if getCode has
                // not yet succeeded.
                shareInfoBean.setIcon(mCode == null ? null : NetUrlUtils.createPhotoUrl(mCode));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail() {

            }
        });
        // Anchored to the share view's window and placed at its bottom with no offset.
        mShapePopup.showAtLocation(tvShare, Gravity.BOTTOM, 0, 0);
    }
}
