/*
 * Lets the user set an account name and a QR image for one of two payment channels, chosen by the
 * "play" extra: "alipay" gives type 1 and "wx" gives type 2. On start it fetches any stored name
 * and image for that type and fills the form. The right-title button either uploads a newly picked
 * image and then binds, or binds straight away with the stored image path; a successful bind
 * closes the screen. mSelectList and mImage are shared by picking, uploading and binding, and a
 * picked image takes precedence over the stored one.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.bean.AccountBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AccountActivity extends BaseActivity {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_two_code)
    ImageView ivTwoCode;
    /**
     * Set to 1 or 2 from the extra; it stays 0 if the extra is missing or has another value, and 0
     * is then sent as the type.
     */
    private int mType;
    /**
     * Images picked in the selector; a non-empty list means a new image is waiting to be uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Server path of the QR image; it stays empty until a stored path is fetched or an upload
     * returns one, and an empty value blocks binding.
     */
    private String mImage="";

    @Override
    protected void initData(Bundle savedInstanceState) {
        rightTitle.setText("确定");
        String play = getIntent().getStringExtra("play");
        if ("alipay".equals(play)) {
            initTitle("支付宝");
            tvAccount.setText("支付宝收款二维码");
            mType = 1;
        } else if ("wx".equals(play)){
            initTitle("微信");
            tvAccount.setText("微信收款二维码");
            mType = 2;
        }
        // the account request needs mType, so it is sent once the type is known
        account();
    }
        /**
         * Fetches the stored account for mType; a non-empty name is shown with the cursor placed
         * at its end, and a non-empty image path is kept in mImage for a later bind.
         */
        private void account() {

            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.MINE_GET_CARD)
                    .addParam("type",mType+"")

                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            AccountBean bean = JSONUtils.jsonString2Bean(json, AccountBean.class);
                            String name = bean.getName();
                            if (!StringUtils.isEmpty(name)){
                                edtName.setText(name+"");
                                edtName.setSelection(bean.getName().length());
                            }
                            if (!StringUtils.isEmpty(bean.getImage())){
                                mImage = bean.getImage();
                            }
                            String pictureUrl = NetUrlUtils.createPhotoUrl(bean.getImage());
                            // The QR view shows the stored image through the photo URL built from
                            // the returned path.
                            ImageUtils.getPic(pictureUrl,ivTwoCode,mContext);

                        }

                        @Override
                        public void onError(int code, String msg) {
                            StyledDialogUtils.getInstance().dismissLoading();

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            StyledDialogUtils.getInstance().dismissLoading();
                        }
                    });
        }
    @OnClick({R.id.right_title, R.id.iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // With one or more images picked, the first is uploaded first; otherwise binding
                // uses mImage, or asks for an image if it is still empty.
                if (mSelectList.size()>0){
                    // the binding is sent after the upload has returned the image
                    uploadImg();
                }else {
                    if ("".equals(mImage)){
                        toast("请选择二维码图片");
                        return;
                    }
                    bindAccount();
                }
                break;
            case R.id.iv_picture:
                // CHOOSE_REQUEST is the request code matched in onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * Sends the type, the image path and the current name text, which may be empty; on success the
     * screen finishes.
     */
    private void bindAccount() {
        String name = edtName.getText().toString();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_BIND_CARD)
                .addParam("type", mType + "")
                .addParam("image",mImage+"")
                .addParam("name",name+"")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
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
    //上传二维码图片
    private void uploadImg() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        // Only the first picked item is uploaded, read from its compressed file path, and that
        // file's own name is used as the form file name.
        builder.addFile("file",new File(mSelectList.get(0).getCompressPath()).getName()+"",new File(mSelectList.get(0).getCompressPath()));
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                // The url field of the upload response becomes mImage, and binding then runs with
                // it.
                mImage = JSONUtils.getNoteJson(data, "url");
                bindAccount();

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
        // A cancelled pick leaves mSelectList and the preview as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST matches the code passed to the picture selector.
                case PictureConfig.CHOOSE_REQUEST: // 图片选择结果回调
                    // The new selection replaces the old one rather than adding to it, and this
                    // list is handed to the picker on the next selection.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    if (mSelectList != null && mSelectList.size() > 0) {
                        // Previews the first picked image from its compressed path in the QR view.
                        ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivTwoCode, mContext,R.mipmap.ic_patient);
                    }
                    break;
            }
        }
    }



















    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }
}
