/*
 * Collects a patient's details and avatar in one form, posts them to the clinic patient endpoint,
 * and then opens SubscribeActivity. Tapping the header opens a photo picker. The picker's result
 * returns through onActivityResult, which uploads the first image's compressed file and stores the
 * returned url in mAvatar. The two bottom buttons call addPatient with need_operation set to 1 or
 * 2. addPatient sends the request only after checkInfo finds the avatar and every text field
 * non-empty. The gender options are filled in initData and read back by addPatient.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.OptionsArrView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddSubscribeActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.edt_nation)
    EditText edtNation;
    @BindView(R.id.edt_id_number)
    EditText edtIdNumber;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_relation_name)
    EditText edtRelationName;
    @BindView(R.id.edt_relation)
    EditText edtRelation;
    @BindView(R.id.edt_relation_phone)
    EditText edtRelationPhone;
    @BindView(R.id.oav_gender)
    OptionsArrView oavGender;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_describe)
    EditText edtDescribe;
    @BindView(R.id.tv_no_operation)
    TextView tvNoOperation;
    @BindView(R.id.tv_want_operation)
    TextView tvWantOperation;

    /**
     * Passed to the picker and replaced by its result in onActivityResult. Only entry 0 is
     * uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<OptionsItemBean> mGenderList;
    /**
     * The url from a successful upload, held without the BASEURL_PHOTO prefix. It stays null until
     * an upload succeeds, and checkInfo blocks submission until then.
     */
    private String mAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_subscribe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("患者详情");

        // Ids 0 and 1 are the values addPatient sends as gender through getSelectedItem().getId().
        mGenderList = new ArrayList<>();
        mGenderList.add(new OptionsItemBean(true, "女", 0));
        mGenderList.add(new OptionsItemBean(true, "男", 1));
        oavGender.setData(mGenderList);
    }


    @OnClick({R.id.iv_header, R.id.tv_no_operation, R.id.tv_want_operation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // Request code CHOOSE_REQUEST must match the check in onActivityResult or the chosen photo is
                // never uploaded.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            // The no-operation button sends 2 and the want-operation button sends 1. onSuccess
            // maps these values to the extra passed to SubscribeActivity.
            case R.id.tv_no_operation:
                addPatient(2);
                break;
            case R.id.tv_want_operation:
                addPatient(1);
                break;

        }
    }

    /**
     * 提交信息
     */
    private void addPatient(int status) {
        // An incomplete form ends the call here, and no request is made.
        if (!checkInfo()) return;
        // Every text field is sent as raw text, while gender and need_operation are sent as ints.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_SELECT_PATIENT)
                .addParam("avatar", mAvatar)
                .addParam("realname", edtName.getText().toString())
                .addParam("gender", oavGender.getSelectedItem().getId())
                .addParam("age", edtAge.getText().toString())
                .addParam("nation", edtNation.getText().toString())
                .addParam("card_no", edtIdNumber.getText().toString())
                .addParam("family_name", edtRelationName.getText().toString())
                .addParam("relation", edtRelation.getText().toString())
                .addParam("address", edtAddress.getText().toString())
                .addParam("describe", edtDescribe.getText().toString())
                .addParam("mobile", edtPhone.getText().toString())
                .addParam("family_mobile", edtRelationPhone.getText().toString())
                .addParam("need_operation", status)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Every callback path dismisses the shared loading dialog.
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        Bundle bundle = new Bundle();
                        // For example, status 1 yields subscribe=want and status 2 yields
                        // subscribe=subscribe. Any other value would open SubscribeActivity with
                        // an empty bundle.
                        if (status == 1) {
                            bundle.putString("subscribe", "want");
                        } else if (status == 2) {
                            bundle.putString("subscribe", "subscribe");
                        }
                        // No finish call follows, so this form stays below SubscribeActivity in
                        // the back stack.
                        MyApplication.openActivity(mContext, SubscribeActivity.class, bundle);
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

    /**
     * Checks the fields in a fixed order and returns false at the first empty one. For example,
     * with an avatar and a name but no age, it returns false at the age check and never reads
     * nation. Gender is not checked here.
     */
    private boolean checkInfo() {
        if (StringUtils.isEmpty(mAvatar)) {
            return false;
        } else if (StringUtils.isEmpty(edtName.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtAge.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtNation.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtIdNumber.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtPhone.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtRelationName.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtRelation.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtRelationPhone.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtAddress.getText().toString())) {
            return false;
        } else if (StringUtils.isEmpty(edtDescribe.getText().toString())) {
            return false;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker's returned list replaces the previous selection.
            mSelectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : mSelectList) {
                // Logs each entry's compressed path and the whole list as JSON.
                LogUtils.e("TAG", "压缩---->" + media.getCompressPath());
                LogUtils.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
            }
            // The upload starts only when the picker returned at least one item.
            if (mSelectList != null && mSelectList.size() > 0) {
                uploadImage();
            }
        }

    }

    private void uploadImage() {
        // Uses the compressed path of the first selected item as the file to upload.
        File file = new File(mSelectList.get(0).getCompressPath());
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null parse result is treated as a failed upload; the server message is
                        // still shown first.
                        String jsonString = JSONUtils.jsonString2Bean(data, String.class);
                        toast(msg);
                        if (jsonString == null) {
                            toast("上传失败！");
                            return;
                        }
                        // The "url" node of data is kept relative and gets the BASEURL_PHOTO
                        // prefix only for display, with ic_null_header as the placeholder.
                        mAvatar = JSONUtils.getNoteJson(data, "url");
                        ImageUtils.getPic(NetUrlUtils.BASEURL_PHOTO + mAvatar, ivHeader, mContext, R.mipmap.ic_null_header);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-side error only shows its message, so mAvatar keeps its
                        // previous value.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
