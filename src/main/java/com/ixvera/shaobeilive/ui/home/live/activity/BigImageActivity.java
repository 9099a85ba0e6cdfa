/*
 * Shows one image full screen. The image path comes from the launching intent's "img_url" extra,
 * is turned into an address by NetUrlUtils.createPhotoUrl, and is loaded into the bound ImageView
 * by ImageUtils.getPic, which also gets the ic_default_pic resource.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;

public class BigImageActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Returns null when the intent carries no "img_url" extra.
     */
    private String getIamgeUrl(){
        return getIntent().getStringExtra("img_url");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getIamgeUrl()),ivImg,mContext,R.mipmap.ic_default_pic);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }
}
