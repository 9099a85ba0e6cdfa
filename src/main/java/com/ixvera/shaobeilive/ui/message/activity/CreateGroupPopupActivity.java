/*
 * Dialog-style screen for creating a group: the user picks a cover image, enters a name and
 * confirms. Tapping the cover opens the photo picker with request code 7920. onActivityResult
 * uploads the first picked image, stores the returned path in mGroupurl and shows it in the cover
 * view. Confirm posts the name, the "member" intent extra and mGroupurl, then returns RESULT_OK
 * with the server data, the name and the cover path in the result intent. Cancel just finishes.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class CreateGroupPopupActivity extends BaseActivity {

    @BindView(R.id.niv_add_cover)
    NiceImageView nivAddCover;
    @BindView(R.id.edt_group_name)
    EditText edtGroupName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Cover path returned by the upload; it stays null until an upload succeeds and is sent as
     * "avatar" as it stands.
     */
    private String mGroupurl;


    /**
     * Nothing is prepared up front; the screen is driven by clicks and the picker result.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 上传图片
     */
    private void uploadImg(List<LocalMedia> imagePaths) {
        // The loading dialog is opened by hand here, so each callback below dismisses it.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        // Only the first selected image is uploaded. Its local path is resolved through
        // MyApplication.selectPhotoShow, and that file's name is used as the form file name.
        builder.addFile("file", ("" + new File(MyApplication.selectPhotoShow( mContext,imagePaths.get(0) )).getName()),
                new File(MyApplication.selectPhotoShow( mContext,imagePaths.get(0) )));
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The "url" field of the upload response is kept for the create request and
                // expanded with createPhotoUrl for display.
                mGroupurl = JSONUtils.getNoteJson(json, "url");

                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mGroupurl), nivAddCover, mContext);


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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7920: request code used when picking the group cover
        if (resultCode == RESULT_OK && requestCode == 7920) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // An empty selection starts no upload.
            if (images.size() > 0) {
                uploadImg(images);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_create_group;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        // The name is trimmed, so input of only spaces counts as empty and is refused.
        String groupName = edtGroupName.getText().toString().trim();
        if (StringUtils.isEmpty(groupName)) {
            toast("请输入群名称");
            return;
        }
        String toUserId = getIntent().getStringExtra("member");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CREATE_GROUP)
                .addParam("group_name", groupName)
                .addParam("is_public", 1)
                .addParam("member",toUserId )
                .addParam("avatar", mGroupurl)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        Intent intent = new Intent();
                        // The caller receives the raw response data under "result", plus the name
                        // and cover path that were sent.
                        intent.putExtra("result",data);
                        intent.putExtra("group_name",groupName);
                        intent.putExtra("group_img",mGroupurl);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络请求失败，请稍后重试");
                    }
                });
    }

    @OnClick(R.id.niv_add_cover)
    public void onViewClicked() {
        // Pairs with the 7920 check in onActivityResult; both must use the same code for the
        // upload to run.
        PhotoSelectSingleUtile.selectPhoto(mContext, 7920);

    }
}
