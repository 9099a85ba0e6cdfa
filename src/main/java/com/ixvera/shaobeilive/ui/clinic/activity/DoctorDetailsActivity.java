/*
 * Shows the signed-in doctor's profile and lets them change the avatar, expertise text,
 * self-introduction and province, then saves these to the server. initData only starts the
 * province request; the title, the profile fields read from MyApplication.mPreferenceProvider and
 * the picker labels are filled only when that request succeeds, because the stored province is
 * looked up in the parsed list by position. Tapping the header opens a single-photo picker with
 * request code CHOOSE_REQUEST, and onActivityResult previews the image and calls uploadImg, which replaces
 * mHeader with the returned url. The save button posts mHeader, both text fields and mProvinceId,
 * and on success writes the same values back to preferences and closes the screen.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.ProvinceBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 个人资料
 */

public class DoctorDetailsActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hosptial)
    TextView tvHosptial;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_clinical)
    TextView tvClinical;

    @BindView(R.id.tv_province)
    TextView tvProvince;

    @BindView(R.id.edt_skilled)
    EditText edtSkilled;

    @BindView(R.id.edt_self_introduction)
    EditText edtSelfIntroduction;

    /**
     * Latest picker result, passed back to the picker as the current selection; uploadImg reads
     * only its first item.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Avatar value sent on save: getData sets it to the stored photo, and a finished upload
     * replaces it with the server url.
     */
    private String mHeader = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Profile display waits on this request, since getData needs mProvinceBeans to turn the
        // stored province index into a name.
        province();

    }

    /**
     * Every value is joined with "" before display, so a null preference shows as the text null;
     * the hospital also gets a trailing space.
     */
    private void getData() {
        String nickname = MyApplication.mPreferenceProvider.getNickname();
        String hospital = MyApplication.mPreferenceProvider.getHospital();
        String division = MyApplication.mPreferenceProvider.getDivision();
        String photo = MyApplication.mPreferenceProvider.getPhoto();
        String age = MyApplication.mPreferenceProvider.getAge();
        String gender = MyApplication.mPreferenceProvider.getGender();
        String clinic_time = MyApplication.mPreferenceProvider.getClinic_time();
        String rank = MyApplication.mPreferenceProvider.getRank();
        String specialty = MyApplication.mPreferenceProvider.getSpecialty();
        tvName.setText(nickname + "");
        tvHosptial.setText(hospital + " ");
        mHeader = photo;
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(photo), ivHeader, mContext, R.mipmap.ic_null_header);
        // Only "0" shows 女; any other value, including null, shows 男.
        if ("0".equals(gender)) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        tvAge.setText(age + "");
        tvSection.setText(division + "");
        tvRank.setText(rank + "");
        tvMajor.setText(specialty + "");
        tvRank.setText(rank + "");
        tvClinical.setText(clinic_time + "");

        String territory = MyApplication.mPreferenceProvider.getTerritory();
        String introducee = MyApplication.mPreferenceProvider.getIntroducee();
        edtSkilled.setText(territory + "");
        edtSelfIntroduction.setText(introducee + "");
        // Moves the cursor to the end of the pre-filled text in both fields.
        edtSkilled.setSelection(edtSkilled.length());
        edtSelfIntroduction.setSelection(edtSelfIntroduction.length());

        // The stored value is the province's id (login stores the profile's province_id); an id
        // not in the list leaves the field as laid out.
        mProvinceId = MyApplication.mPreferenceProvider.getProvince();
        for (ProvinceBean bean : mProvinceBeans) {
            if (bean.getId() == mProvinceId) {
                tvProvince.setText(bean.getName() + "");
            }
        }
    }

    @OnClick({R.id.right_title, R.id.rlyt_header, R.id.tv_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // Save is refused while no avatar is known, for example when the stored photo is
                // empty and no upload has finished.
                if ("".equals(mHeader)) {
                    toast("请选择头像");
                    return;
                }

                updateData();
                break;
            case R.id.rlyt_header:
                // CHOOSE_REQUEST is the request code that onActivityResult matches.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_province:
                // Closes the soft keyboard left open by the two text fields before the picker
                // appears.
                SoftInputUtils.hideKeyboard(view);
                selectedProvince();
                break;
        }
    }

    /**
     * Parsed provinces; positions line up with listProvinceBean, so a picker index selects the
     * matching bean.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    private List<String> listProvinceBean = new ArrayList<>();
    private OptionPicker mDataProvince;
    /**
     * Id of the province, loaded from and saved to preferences and sent as province_id.
     */
    private int mProvinceId;

    /**
     * 省市
     */
    private void selectedProvince() {
        // A new picker is built on each tap unless one is already showing, so tapping while it is
        // open does nothing.
        if (mDataProvince == null || !mDataProvince.isShowing()) {
            mDataProvince = new OptionPicker(mContext, listProvinceBean);
            mDataProvince.setOffset(2);
            // The picker always opens at index 1, not at the current province.
            mDataProvince.setSelectedIndex(1);
            mDataProvince.setTextSize(16);
            mDataProvince.setCycleDisable(true);
            mDataProvince.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tvProvince.setText(item);
                    // The tag and mProvinceId keep the picked province's id, which updateData sends.
                    tvProvince.setTag(mProvinceBeans.get(index).getId());
                    mProvinceId = mProvinceBeans.get(index).getId();
                }
            });
            mDataProvince.show();
        }
    }

    private void province() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_PROVINCE).
                post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mProvinceBeans = JSONUtils.jsonString2Beans(data, ProvinceBean.class);
                initTitle("个人资料");
                rightTitle.setText("保存");
                // getData runs before the labels below are built; it reads only mProvinceBeans,
                // not listProvinceBean.
                getData();
                for (int i = 0; i < mProvinceBeans.size(); i++) {
                    listProvinceBean.add(mProvinceBeans.get(i).getName() + "");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
            }

            // On a network failure only a message is shown, and the title and profile fields stay
            // unfilled.
            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }

    private void updateData() {
        final String territory = edtSkilled.getText().toString();
        final String introduce = edtSelfIntroduction.getText().toString();
        // Sends the current avatar, both text fields and the province id as form parameters.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_ALTER_MESSAGE)
                .addParam("avatar", mHeader)
                .addParam("territory", territory)
                .addParam("introduce", introduce)
                .addParam("province_id", mProvinceId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Preferences change only after the server accepts the save, so the next getData
                // shows the saved values.
                MyApplication.mPreferenceProvider.setTerritory(territory);
                MyApplication.mPreferenceProvider.setIntroduce(introduce);
                MyApplication.mPreferenceProvider.setPhoto(mHeader);
                MyApplication.mPreferenceProvider.setProvince(mProvinceId);
                toast(msg);
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，保存失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1返回的标识
        if (resultCode == RESULT_OK) {
            // Matches the CHOOSE_REQUEST request started by the header click.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mSelectList) {
                    Log.e("TAG", "压缩---->" + media.getCompressPath());
                    Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                }
                // The preview uses the local compressed file at once, while mHeader changes only
                // when the upload returns.
                if (mSelectList != null && mSelectList.size() > 0) {
                    ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivHeader, mContext, R.mipmap.ic_patient);
                    uploadImg();
                }
            }

        }

    }

    /**
     * 上传头像
     */
    private void uploadImg() {
        // Every callback below dismisses this loading dialog.
        StyledDialogUtils.getInstance().loading(this);
        final BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        // Sends the compressed image of the first selected item as the multipart part "file",
        // named after the file.
        builder.addFile("file", "" + new File(mSelectList.get(0).getCompressPath()).getName(),
                new File(mSelectList.get(0).getCompressPath()));
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The response's "url" becomes the avatar; a save made before this returns still
                // sends the previous mHeader.
                mHeader = JSONUtils.getNoteJson(data, "url");
            }

            @Override
            public void onError(int errorCode, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                StyledDialogUtils.getInstance().dismissLoading();
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mHeader), ivHeader, mContext, R.mipmap.ic_null_header);
                toast("网络异常，头像上传失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_details;
    }


}
