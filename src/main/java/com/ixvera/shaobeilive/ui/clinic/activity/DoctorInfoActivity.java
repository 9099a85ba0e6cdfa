/*
 * Loads, edits and saves the signed-in doctor's profile. On creation it fills the form from the
 * server and starts separate requests for hospitals, sections, ranks and provinces. Each response
 * fills a string list and builds its picker, or feeds the hospital autocomplete adapter. Clicks
 * open those pickers, the work-start date picker or the photo selector; a picked photo is
 * previewed and uploaded straight away, and the returned path is kept in mHeader. Saving checks
 * every required field in turn, posts the form with mHeader and mProvinceId, and on success copies
 * some values into stored preferences and the chat avatar url.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.ProvinceBean;
import com.ixvera.shaobeilive.ui.login.adapter.AutoAdapter;
import com.ixvera.shaobeilive.ui.login.bean.BasicMessageBean;
import com.ixvera.shaobeilive.ui.login.bean.HosptialBean;
import com.ixvera.shaobeilive.ui.login.bean.RankBean;
import com.ixvera.shaobeilive.ui.login.bean.SectionBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hyphenate.easeui.EaseConstant;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * @Description:医生资料
 */

public class DoctorInfoActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_man)
    RadioButton tvMan;
    @BindView(R.id.tv_woman)
    RadioButton tvWoman;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.edt_major)
    EditText edtMajor;
    @BindView(R.id.tv_clinical)
    TextView tvClinical;
    @BindView(R.id.tctv_hospital)
    AutoCompleteTextView autoTvHospital;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.edt_skilled)
    EditText edtSkilled;
    @BindView(R.id.edt_self_introduction)
    EditText edtSelfIntroduction;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    /**
     * The three option pickers are created only inside the success callbacks of their list
     * requests, so each stays null until its request has returned data.
     */
    private OptionPicker mSectionPicker;
    private OptionPicker mRankPicker;

    private OptionPicker mDataProvince;

    /**
     * Built once in initBirth and shown from onViewClicked when the work-start field is tapped.
     */
    private TimePickerView mPvTime = null;

    /**
     * 获取医院列表
     */
    private List<HosptialBean> mHosptialBean = new ArrayList<>();
    /**
     * Parsed server lists; each request replaces its list with a newly parsed one.
     */
    private List<SectionBean> mSectionBean = new ArrayList<>();
    private List<RankBean> mRankBean = new ArrayList<>();
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();


    /**
     * Display names built in step with the bean lists, so index i of listProvinceBean names
     * mProvinceBeans.get(i); the province listener relies on this to turn a picked index into an
     * id.
     */
    private List<String> listProvinceBean = new ArrayList<>();
    private List<String> listHosption = new ArrayList<>();
    private List<String> listSection = new ArrayList<>();
    private List<String> listRank = new ArrayList<>();

    /**
     * Created in initHospital and filled by getHosptialData once hospital names arrive.
     */
    private AutoAdapter mAdapter;
    /**
     * Passed to the photo selector as the current selection and replaced by the selector's result
     * in onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Avatar path as the server returns it, not a full url; createPhotoUrl turns it into one for
     * display. It starts empty, is set by getData and uploadImg, and is sent as avatar on save.
     */
    private String mHeader = "";
    /**
     * Stays 0 unless the user picks a province, since getData does not set it; save sends it as
     * province_id either way.
     */
    private int mProvinceId;


    /**
     * Supplies the layout the base activity inflates before initData runs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_info;
    }

    /**
     * Sets the title and the right-hand save label, then starts all loading. The try only covers
     * exceptions thrown while the requests are being set up; errors inside the asynchronous
     * callbacks happen later, outside it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("个人资料");
        rightTitle.setText("保存");
        try {
            getData();
            // initHospital runs before getHosptialData, so mAdapter exists by the time the
            // hospital callback calls addLsit on it.
            initHospital();
            initBirth();
            getHosptialData();
            getSectionData();
            getRankData();
            province();
        } catch (Exception e) {
            toast(e.getMessage());
        }

    }

    /**
     * Posts the stored user id to DOCTOR_INFO and copies the returned profile into the form
     * fields.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DOCTOR_INFO)
                .addParam("id", MyApplication.mPreferenceProvider.getUId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                // A null bean, for example when the data cannot be parsed, leaves the form
                // untouched.
                BasicMessageBean bean = JSONUtils.jsonString2Bean(data, BasicMessageBean.class);
                if (bean != null) {
                    // Keeping the raw avatar path means a save without a new photo sends the same
                    // avatar back.
                    mHeader = bean.getAvatar();
                    // The leading "" turns each value into text, so numeric values such as age can
                    // be set directly; a null value would show as the word null.
                    edtName.setText("" + bean.getNickname());
                    edtAge.setText("" + bean.getAge());
                    tvClinical.setText("" + bean.getClinic_time());
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader, mContext, R.mipmap.ic_null_header);
                    tvSection.setText("" + bean.getDivision());
                    tvRank.setText("" + bean.getRank());
                    edtMajor.setText("" + bean.getSpecialty());
                    edtSkilled.setText("" + bean.getTerritory());
                    edtSelfIntroduction.setText("" + bean.getIntroduce());
                    // A space is added after the hospital name, and save later sends this text,
                    // space included, unless the user edits it.
                    autoTvHospital.setText(bean.getHospital() + " ");
                    // Gender 0 checks the woman button and any other value checks the man button;
                    // save maps the man label back to "1" and anything else to "0".
                    if (bean.getGender() == 0) {
                        tvWoman.setChecked(true);
                    } else {
                        tvMan.setChecked(true);
                    }
                    edtSkilled.setText("" + bean.getTerritory());
                    edtSelfIntroduction.setText("" + bean.getIntroduce());
                }

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // A network failure is ignored, leaving the form empty with no message.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * 初始化医院
     */

    private void initHospital() {
        // Blocks emoji input in the name and age fields.
        InputCheckUtil.filterEmoji(edtName, mContext);
        InputCheckUtil.filterEmoji(edtAge, mContext);

        // The adapter starts empty and only offers suggestions after getHosptialData hands it the
        // hospital names.
        mAdapter = new AutoAdapter(mContext, R.layout.item_hospital);
        autoTvHospital.setAdapter(mAdapter);
    }

    /**
     * 初始化参加工作时间选择器
     */
    private void initBirth() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The allowed range runs from the same day one hundred years ago up to now. For example,
        // if today is day 15 of zero-based month 4 in year Y, startDate becomes year Y-100, month
        // 4, day 15.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 100, month, day);
        // Only year, month and day wheels are shown; the picked date goes into tvClinical as
        // yyyy-MM-dd, which save sends as clinic_time.
        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvClinical.setText("" + format.format(date));
            }
        }).setRangDate(startDate, Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setTextColorCenter(getResources().getColor(R.color.theme))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTitleText("")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.theme))
                .setSubCalSize(14)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2f)
                .build();
        // Opens the wheels on today's date rather than on the start of the range.
        mPvTime.setDate(Calendar.getInstance());

    }

    /**
     * Routes taps to saving, the photo selector or one of the pickers.
     */
    @OnClick({R.id.right_title, R.id.rlyt_header, R.id.tv_clinical, R.id.tv_province, R.id.tv_section, R.id.tv_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                save();
                break;
            case R.id.rlyt_header:
                // The result of this request comes back in onActivityResult under the same request
                // code.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            //参加工作时间
            case R.id.tv_clinical:
                // Hides any keyboard left open by the edit fields before the wheel picker appears.
                SoftInputUtils.hideKeyboard(view);
                mPvTime.show();
                break;
            case R.id.tv_province:
                SoftInputUtils.hideKeyboard(view);
                // This and the section and rank pickers are null until their list request has
                // succeeded.
                mDataProvince.show();
                break;
            case R.id.tv_section:
                SoftInputUtils.hideKeyboard(view);
                mSectionPicker.show();
                break;
            case R.id.tv_rank:
                SoftInputUtils.hideKeyboard(view);
                mRankPicker.show();
                break;
        }
    }

    /**
     * Reads every field, then checks them in a fixed order; the first empty one shows its own
     * message and stops the save, so only one message appears at a time.
     */
    private void save() {
        String userId = MyApplication.mPreferenceProvider.getUId();
        String name = edtName.getText().toString();
        String age = edtAge.getText().toString();
        String major = edtMajor.getText().toString();
        String clinical = tvClinical.getText().toString();
        String hospital = autoTvHospital.getText().toString();
        String section = tvSection.getText().toString();
        String rank = tvRank.getText().toString();
        // With no button checked, getCheckedRadioButtonId returns -1, findViewById returns null,
        // and sex becomes empty, which the check below rejects.
        RadioButton rb_gender = findViewById(rgp.getCheckedRadioButtonId());
        String sex = rb_gender == null ? "" : rb_gender.getText().toString();

        // Final because the success callback stores these two values after the request completes.
        final String territory = edtSkilled.getText().toString();
        final String introduce = edtSelfIntroduction.getText().toString();

        // 非空判断
        if (StringUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(age)) {
            toast("请输入年龄");
            return;
        }
        if (StringUtils.isEmpty(major)) {
            toast("请输入专业");
            return;
        }
        if (StringUtils.isEmpty(clinical)) {
            toast("请选择参加工作时间");
            return;
        }
        if (StringUtils.isEmpty(hospital)) {
            toast("请选择医院");
            return;
        }
        if (StringUtils.isEmpty(section)) {
            toast("请选择科室");
            return;
        }
        if (StringUtils.isEmpty(rank)) {
            toast("请选择职称");
            return;
        }
        if (StringUtils.isEmpty(territory)) {
            toast("请输入擅长领域");
            return;
        }
        if (StringUtils.isEmpty(introduce)) {
            toast("请输入个人介绍");
            return;
        }
        // Maps the checked button's label to a code: the label 男 gives "1" and any other label
        // gives "0", so a checked woman button sends "0".
        String gender = "";
        if ("男".equals(sex)) {
            gender = "1";
        } else {
            gender = "0";
        }
        MyApplication.mPreferenceProvider.setPwd("" + gender);
        // The loading dialog is dismissed in each of the three callbacks, so it closes on success,
        // server error or network failure.
        StyledDialogUtils.getInstance().loading(mContext);
        // Sends the form with the user id, mProvinceId and the current avatar path; clinic_time,
        // hospital, division and rank are sent as the displayed text.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPDATE_INFO)
                .addParam("nickname", "" + name)
                .addParam("gender", "" + gender)
                .addParam("age", "" + age)
                .addParam("specialty", "" + major)
                .addParam("clinic_time", "" + clinical)
                .addParam("hospital", "" + hospital)
                .addParam("division", "" + section)
                .addParam("rank", "" + rank)
                .addParam("user_id", "" + userId)
                .addParam("province_id", "" + mProvinceId)
                .addParam("avatar", mHeader)
                .addParam("territory", territory)
                .addParam("introduce", introduce)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Shows the server's message, then stores territory, introduction and avatar
                // locally and points the chat avatar at the full photo url.
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                MyApplication.mPreferenceProvider.setTerritory(territory);
                MyApplication.mPreferenceProvider.setIntroduce(introduce);
                MyApplication.mPreferenceProvider.setPhoto(mHeader);
                EaseConstant.chatHeadUrl = NetUrlUtils.createPhotoUrl(mHeader);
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
     * Posts to GET_PROVINCE, lists the province names and builds the province picker.
     */
    private void province() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_PROVINCE)
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Names are appended to listProvinceBean without clearing it, then passed to the
                // new picker.
                mProvinceBeans = JSONUtils.jsonString2Beans(data, ProvinceBean.class);
                for (int i = 0; i < mProvinceBeans.size(); i++) {
                    listProvinceBean.add("" + mProvinceBeans.get(i).getName());
                }

                // A picker that is on screen is never replaced, so a late response cannot swap it
                // out under the user.
                if (mDataProvince == null || !mDataProvince.isShowing()) {
                    mDataProvince = new OptionPicker(mContext, listProvinceBean);
                    mDataProvince.setOffset(2);
                    // Starts on the second entry, index 1, and shows two rows of padding around
                    // the selection.
                    mDataProvince.setSelectedIndex(1);
                    mDataProvince.setTextSize(16);
                    mDataProvince.setCycleDisable(true);
                    mDataProvince.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tvProvince.setText(item);
                            // The tag and mProvinceId keep the server id of the picked province;
                            // save sends mProvinceId as province_id.
                            tvProvince.setTag(mProvinceBeans.get(index).getId());
                            mProvinceId = mProvinceBeans.get(index).getId();
                        }
                    });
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


    /**
     * 获取科室
     */

    private void getSectionData() {
        // Loads sections with a GET and no loading dialog; only the section title is shown and
        // later sent, not any id.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_SECTION)
                .get().isLoading(false).json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Same parse-then-append pattern as the province list, feeding listSection into
                // the picker.
                mSectionBean = JSONUtils.jsonString2Beans(data, SectionBean.class);
                for (int i = 0; i < mSectionBean.size(); i++) {
                    listSection.add("" + mSectionBean.get(i).getTitle());
                }
                if (mSectionPicker == null || !mSectionPicker.isShowing()) {
                    mSectionPicker = new OptionPicker(mContext, listSection);
                    mSectionPicker.setOffset(2);
                    mSectionPicker.setSelectedIndex(1);
                    mSectionPicker.setTextSize(16);
                    mSectionPicker.setCycleDisable(true);
                    mSectionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tvSection.setText(item);
                        }
                    });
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

    /**
     * Loads hospital names for the autocomplete. The hospital field stays free text, and these
     * names are only suggestions.
     */
    private void getHosptialData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_HOSPITAL)
                .post().isLoading(false).json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mHosptialBean = JSONUtils.jsonString2Beans(data, HosptialBean.class);
                for (int i = 0; i < mHosptialBean.size(); i++) {
                    listHosption.add("" + mHosptialBean.get(i).getTitle());
                }

                // Hands all collected names to the adapter so typing in the hospital field can
                // match them.
                mAdapter.addLsit(listHosption);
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

    /**
     * Loads ranks the same way as sections; the picked rank title is what save sends.
     */
    private void getRankData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_RANK).post().json().isLoading(false)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mRankBean = JSONUtils.jsonString2Beans(data, RankBean.class);
                for (int i = 0; i < mRankBean.size(); i++) {
                    listRank.add("" + mRankBean.get(i).getTitle());
                }

                // As with the other pickers, it is rebuilt only when none exists or the current
                // one is hidden.
                if (mRankPicker == null || !mRankPicker.isShowing()) {
                    mRankPicker = new OptionPicker(mContext, listRank);
                    mRankPicker.setOffset(2);
                    mRankPicker.setSelectedIndex(1);
                    mRankPicker.setTextSize(16);
                    mRankPicker.setCycleDisable(true);
                    mRankPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tvRank.setText(item);
                        }
                    });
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

    /**
     * Handles only successful results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST must match the request code passed to PhotoSelectSingleUtile.selectPhoto in
                // onViewClicked, or the picked photo is ignored.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    // Logs each selected item's compressed path and the whole selection as JSON.
                    for (LocalMedia media : mSelectList
                    ) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));


                    }
                    // When at least one item came back, the first one's compressed file is
                    // previewed in the header view and then uploaded.
                    if (mSelectList != null && mSelectList.size() > 0) {
                        ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivHeader, mContext, R.mipmap.ic_default_pic_vertical);
                        uploadImg();
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the first selected photo as a multipart file named "file" and, on success, stores
     * the returned url field in mHeader. The new avatar reaches the profile only when the user
     * then saves. If the upload fails, the preview still shows the new photo while mHeader keeps
     * the old path.
     */
    private void uploadImg() {
        StyledDialogUtils.getInstance().loading(DoctorInfoActivity.this);
        BaseOkHttpClient.Builder build = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_PHOTO);

        // The path comes from MyApplication.selectPhotoShow for the first selection; this File
        // supplies only the upload's file name, and the next line builds another File from the
        // same path for the body.
        File file = new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)));

        build.addFile("file", "" + file.getName(), new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(0))));
        build.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // getNoteJson reads the "url" key from the response data; that value becomes the
                // avatar sent on the next save.
                mHeader = JSONUtils.getNoteJson(data, "url");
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
}
