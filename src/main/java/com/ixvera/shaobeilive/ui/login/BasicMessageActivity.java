/*
 * Collects a user's basic profile (name, gender, birth date, major, start-of-work date, hospital,
 * department, institution type, rank, province and a certificate photo) and posts it to the
 * BASIC_MESSAGE endpoint. initData fills the institution list, builds one shared date picker and
 * sets up hospital autocomplete, which fetches hospital titles. Taps on province, department or
 * rank each send a request and open an OptionPicker built from the reply. A picked photo comes
 * back through onActivityResult and is uploaded at once, and the returned URL goes into
 * mCertification, which save requires. After a successful save, the login info is stored,
 * MainActivity opens and this screen finishes.
 */
package com.ixvera.shaobeilive.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.HospitalPopUitls;
import com.ixvera.shaobeilive.ui.clinic.bean.ProvinceBean;
import com.ixvera.shaobeilive.ui.login.adapter.AutoAdapter;
import com.ixvera.shaobeilive.ui.login.bean.BasicMessageBean;
import com.ixvera.shaobeilive.ui.login.bean.HosptialBean;
import com.ixvera.shaobeilive.ui.login.bean.RankBean;
import com.ixvera.shaobeilive.ui.login.bean.SectionBean;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
 * 描述: 基本信息填写
 */
public class BasicMessageActivity extends BaseActivity implements HospitalPopUitls.OnSureClickListener {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_up_image)
    ImageView ivUpImage;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_man)
    RadioButton rdbMan;
    @BindView(R.id.tv_woman)
    RadioButton rdbWoman;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.edt_major)
    EditText edtMajor;
    @BindView(R.id.edt_hospital)
    EditText edtHospital;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tctv_hospital)
    AutoCompleteTextView autoTvHospital;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_clinical)
    TextView tvClinical;
    @BindView(R.id.tv_select_jigou)
    TextView tvSelectJigou;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Holds the media picked by the photo selector; onActivityResult replaces it, and only the
     * first entry's compressed path is used for the preview and the upload.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * One picker serves both date fields; it is built in initBirth, so the tv_age and tv_clinical
     * taps rely on initData having run first.
     */
    private TimePickerView mPvTime = null;
    private AutoAdapter mAdapter;
    /**
     * Parsed hospital beans from getData; only their titles reach the autocomplete, through
     * listHosption.
     */
    private List<HosptialBean> mHosptialBean = new ArrayList<>();
    private List<SectionBean> mSectionBean = new ArrayList<>();
    private List<RankBean> mRankBean = new ArrayList<>();
    /**
     * Each picker is kept in a field so that a second tap can see whether the last one is still
     * showing and skip opening another.
     */
    private OptionPicker mProvincePicker, mSectionPicker, mRankPicker, mSelectJiGouPicker;
    /**
     * URL of the uploaded certificate image, set only when uploadImg gets a non-empty result; save
     * refuses to submit while it is empty.
     */
    private String mCertification = "";
    /**
     * Hospital titles appended by getData and handed to the autocomplete adapter.
     */
    private List<String> listHosption = new ArrayList<>();
    private List<String> listSection = new ArrayList<>();
    private List<String> listRank = new ArrayList<>();
    private String sex = "";
    /**
     * Id of the chosen province; save sends it without a check, so it goes out as "0" when no
     * province was picked.
     */
    private int mProvinceId;
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    private List<String> listProvinceBean = new ArrayList<>();
    /**
     * Filled in initData with seven institution types; a picked entry's 1-based position becomes
     * mStrJiGouId, so this order fixes the codes sent to the server.
     */
    private List<String> mJiGouList = new ArrayList<>();
    /**
     * 1-based index of the chosen institution type as a string; it stays empty until one is
     * picked, and save stops on empty.
     */
    private String mStrJiGouId = "";

    @Override
    public void onSureClick(HosptialBean bean) {
        edtHospital.setText(bean.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: index 0 is sent as "1" and index 6 as "7", so inserting or moving an
        // entry changes the codes.
        mJiGouList.add("三级甲等医院");
        mJiGouList.add("三级乙等医院");
        mJiGouList.add("二级甲等医院");
        mJiGouList.add("二级乙等医院");
        mJiGouList.add("民营医院");
        mJiGouList.add("社区门诊");
        mJiGouList.add("个体诊所");
        // The date picker must exist before either date field is tapped; initHospital also starts
        // the hospital request at once.
        initBirth();
        initHospital();
    }

    /**
     * Besides the other views, this also binds R.id.iv_hospital, which no case below handles.
     */
    @OnClick({R.id.iv_up_image, R.id.tv_age,R.id.tv_clinical, R.id.tv_province, R.id.tv_section, R.id.tv_rank, R.id.tv_save, R.id.tv_select_jigou, R.id.iv_hospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up_image:
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_age:
                // 隐藏软键盘
                SoftInputUtils.hideKeyboard(view);
                // The flag tells the shared picker's callback where to write. True sends the
                // picked date to tvAge, so the "age" value save sends is a yyyy-MM-dd date.
                isBirth = true;
                mPvTime.show();
                break;
            case R.id.tv_clinical:
                // 隐藏软键盘
                SoftInputUtils.hideKeyboard(view);
                // False routes the next picked date to tvClinical, the start-of-work date.
                isBirth = false;
                mPvTime.show();
                break;
            case R.id.tv_province:
                // 隐藏软键盘
                SoftInputUtils.hideKeyboard(view);
                province();
                break;
            case R.id.tv_section:
                // 隐藏软键盘
                SoftInputUtils.hideKeyboard(view);
                getSectionData();
                break;
            case R.id.tv_select_jigou:
                // A second tap while the picker is open returns early instead of stacking another
                // picker.
                if (mSelectJiGouPicker != null && mSelectJiGouPicker.isShowing()) {
                    return;
                }
                // Unlike province, department and rank, this list is local, so the picker opens
                // with no request.
                mSelectJiGouPicker = new OptionPicker(mContext, mJiGouList);
                mSelectJiGouPicker.setOffset(2);
                // Index 1 is only the initial wheel position; mStrJiGouId changes only when the
                // listener reports a pick.
                mSelectJiGouPicker.setSelectedIndex(1);
                mSelectJiGouPicker.setTextSize(16);
                mSelectJiGouPicker.setCycleDisable(true);
                mSelectJiGouPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Example: picking "三级甲等医院" (index 0) gives "1", and "个体诊所" (index 6)
                        // gives "7".
                        mStrJiGouId = String.valueOf(index + 1);
                        tvSelectJigou.setText(item);
                    }
                });
                mSelectJiGouPicker.show();
                break;
            case R.id.tv_rank:
                // 隐藏软键盘
                SoftInputUtils.hideKeyboard(view);
                getRankData();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void province() {
        // Sends a request on every tap and builds the picker from the reply, so the list always
        // reflects the latest server data.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_PROVINCE)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // mProvinceBeans is replaced by the new response and listProvinceBean is
                        // rebuilt from it, so a picked index matches an entry in mProvinceBeans.
                        mProvinceBeans = JSONUtils.jsonString2Beans(result, ProvinceBean.class);
                        listProvinceBean.clear();
                        for (int i = 0; i < mProvinceBeans.size(); i++) {
                            listProvinceBean.add(mProvinceBeans.get(i).getName() + "");
                        }
                        // The list is filled before this check, so a response that arrives while
                        // the picker is still open still rebuilds listProvinceBean.
                        if (mProvincePicker != null && mProvincePicker.isShowing()) {
                            return;
                        }
                        mProvincePicker = new OptionPicker(mContext, listProvinceBean);
                        mProvincePicker.setOffset(2);
                        mProvincePicker.setSelectedIndex(1);
                        mProvincePicker.setTextSize(16);
                        mProvincePicker.setCycleDisable(true);
                        mProvincePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tvProvince.setText(item);
                                // The tag and mProvinceId both get the province id; save reads
                                // only mProvinceId.
                                tvProvince.setTag(mProvinceBeans.get(index).getId());
                                mProvinceId = mProvinceBeans.get(index).getId();
                            }
                        });
                        mProvincePicker.show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors show the returned message, while network failures
                        // below are silent.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Same fetch-then-pick flow as province(); only the rank title is kept, in tvRank, and save
     * sends that text rather than an id.
     */
    private void getRankData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GAIN_RANK)
                .post()
                .json()
                .isLoading(false)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Replacing mRankBean and rebuilding listRank together keeps picker
                        // indexes lined up with the beans.
                        mRankBean = JSONUtils.jsonString2Beans(result, RankBean.class);
                        listRank.clear();
                        for (int i = 0; i < mRankBean.size(); i++) {
                            listRank.add(mRankBean.get(i).getTitle() + "");
                        }
                        if (mRankPicker != null && mRankPicker.isShowing()) {
                            return;
                        }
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
                        mRankPicker.show();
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
     * Same flow as getRankData, but the department list is fetched with GET, and the title in
     * tvSection is what save sends.
     */
    private void getSectionData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GAIN_SECTION)
                .get()
                .isLoading(false)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        mSectionBean = JSONUtils.jsonString2Beans(result, SectionBean.class);
                        listSection.clear();
                        for (int i = 0; i < mSectionBean.size(); i++) {
                            listSection.add(mSectionBean.get(i).getTitle() + "");
                        }
                        // The list is rebuilt before this check, so an open picker stays on screen
                        // while its backing list changes underneath it.
                        if (mSectionPicker != null && mSectionPicker.isShowing()) {
                            return;
                        }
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
                        mSectionPicker.show();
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
     * Runs once from initHospital; it appends each hospital title to listHosption and passes the
     * list to the adapter as the suggestion source.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GAIN_HOSPITAL)
                .post()
                .isLoading(false)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        mHosptialBean = JSONUtils.jsonString2Beans(result, HosptialBean.class);
                        for (int i = 0; i < mHosptialBean.size(); i++) {
                            listHosption.add(mHosptialBean.get(i).getTitle() + "");
                        }
                        // The adapter receives the whole accumulated list, not just this reply's
                        // titles.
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
     * Shared between onViewClicked, which sets it before showing the picker, and the picker
     * callback in initBirth, which reads it.
     */
    private boolean isBirth =false;
    /**
     * Reads every field, then checks them in a fixed order; the first empty one shows its toast
     * and stops, so a user with several gaps sees them one at a time.
     */
    private void save() {
        String userId = MyApplication.mPreferenceProvider.getUId();
        String nickName = edtName.getText().toString();
        String age = tvAge.getText().toString();
        String major = edtMajor.getText().toString();
        String clinical = tvClinical.getText().toString();
        String hospital = autoTvHospital.getText().toString();
        String department = tvSection.getText().toString();
        String position = tvRank.getText().toString();
        // The gender is read from whichever radio button is checked. If none is checked,
        // getCheckedRadioButtonId returns -1 and gender stays empty for the check below.
        int checkedId = rgp.getCheckedRadioButtonId();
        // Example: with the tv_man button checked, gender becomes that button's label text.
        String gender = checkedId == -1 ? "" : ((RadioButton) findViewById(checkedId)).getText().toString();

        if (StringUtils.isEmpty(nickName)) {
            toast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(gender)) {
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
        if (StringUtils.isEmpty(department)) {
            toast("请选择科室");
            return;
        }
        if (StringUtils.isEmpty(mStrJiGouId)) {
            toast("请选择机构类型");
            return;
        }
        if (StringUtils.isEmpty(position)) {
            toast("请选择职称");
            return;
        }
        if (StringUtils.isEmpty(mCertification)) {
            toast("请选择医生资格证");
            return;
        }

        // Only the exact text "男" maps to "1"; any other label, such as "女", maps to "0".
        if ("男".equals(gender)) {
            gender = "1";
        } else {
            gender = "0";
        }
        // The coded gender is stored through setPwd before the request, so it stays stored even if
        // the request fails.
        MyApplication.mPreferenceProvider.setPwd(gender + "");
        // Each of the three callbacks below dismisses this loading dialog.
        StyledDialogUtils.getInstance().loading(mContext);
        // Every value goes out as a string parameter; mStrJiGouId is the 1-based institution code,
        // and mCertification is the URL from uploadImg.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASIC_MESSAGE)
                .addParam("nickname", nickName + "")
                .addParam("gender", gender + "")
                .addParam("age", age + "")
                .addParam("specialty", major + "")
                .addParam("clinic_time", clinical + "")
                .addParam("hospital", hospital + "")
                .addParam("division", department + "")
                .addParam("organization", mStrJiGouId + "")
                .addParam("rank", position + "")
                .addParam("qualification_image", mCertification + "")
                .addParam("user_id", userId + "")
                .addParam("province_id", mProvinceId + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // The reply is parsed into a BasicMessageBean and saved as login info
                        // before MainActivity opens; finish removes this screen, so Back does not
                        // return to the form.
                        BasicMessageBean userInfo = JSONUtils.jsonString2Bean(result, BasicMessageBean.class);
                        LoginCheckUtils.saveLoginInfo(userInfo);
                        MyApplication.openActivity(mContext, MainActivity.class);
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
        // A cancelled picker or hospital screen returns another result code and leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : mSelectList) {
                        // Logs each picked item's compressed path along with the full list as
                        // JSON.
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    // The preview uses the first item's compressed path, with ic_interaction as
                    // the placeholder image.
                    if (mSelectList != null && mSelectList.size() > 0) {
                        ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivUpImage, mContext, R.mipmap.ic_interaction);
                    }
                    // The upload starts right after picking; mCertification updates only if the
                    // upload succeeds, so save still fails while it is in flight or after an
                    // error.
                    uploadImg();
                    break;
                // Result code used for a hospital chosen on another screen; its "hospital" extra
                // becomes the text of edtHospital.
                case 10001:
                    String hostpitalName = data.getStringExtra("hospital");
                    edtHospital.setText(hostpitalName);
                    break;
            }
        }
    }

    // 医院自动补全
    private void initHospital() {
        // Emoji filtering is applied to edtHospital, not to the autocomplete field.
        InputCheckUtil.filterEmoji(edtHospital, mContext);
        //自动补全
        mAdapter = new AutoAdapter(mContext, R.layout.item_hospital);
        autoTvHospital.setAdapter(mAdapter);
        // The adapter reports a list through onAuto, and refreshList shows it as the current
        // suggestions.
        mAdapter.setOnAutoListener(new AutoAdapter.OnAutoListener() {
            @Override
            public void onAuto(List<String> list) {
                mAdapter.refreshList(list);
            }
        });
        // Fills the suggestions once; they are not fetched again while the screen is open.
        getData();
    }

    private void initBirth() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // MONTH is 0-based, and Calendar.set takes a 0-based month, so the start of the range is
        // today, 100 years ago. For example, with a date of 15 March 2024, the start is 15 March 1924.
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        // Years, months and days all go back from the same current date, so the earliest
        // selectable day is exactly 100 years back.
        calendar.set(year - 100, month, date);
        // The range ends at the current moment, so future dates cannot be picked for either field.
        Calendar endCalendar = Calendar.getInstance();
        //时间选择器
        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // Example: a pick of 15 March 1990 gives "1990-03-15", the string save sends.
                String strDate = formatter.format(date);
                if (!isBirth){
                    tvClinical.setText(strDate+"");
                }else {
                    tvAge.setText(strDate + "");
                }
            }
        })
                .setRangDate(calendar, endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .setTextColorCenter(getResources().getColor(R.color.theme)) //设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.color_999999)) //设置没有被选中
                .setTitleText("")
                .setContentTextSize(16)
                .setTitleSize(18) //标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.color_333333)) //标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme))//取消按钮文字颜色
                .setSubCalSize(14)
                .isCenterLabel(true)  //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Both uses of the picker open on today's date, not on the last value picked.
        mPvTime.setDate(Calendar.getInstance()); //设置选中时间
    }

    /**
     * Sends the photo as a multipart part named "file" under its own file name, then reads the
     * "url" field of the reply into mCertification.
     */
    private void uploadImg() {
        StyledDialogUtils.getInstance().loading(BasicMessageActivity.this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_PHOTO);
        // Relies on onActivityResult having just filled mSelectList; the compressed path is used,
        // as for the preview.
        File file = new File(mSelectList.get(0).getCompressPath());
        builder.addFile("file", file.getName() + "", file);
        builder.post()
                .build()
                .enqueue(BasicMessageActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // An empty result shows the server message and keeps any earlier URL, so a
                        // past upload still lets save go through.
                        if (!StringUtils.isEmpty(result)) {
                            mCertification = JSONUtils.getNoteJson(result, "url");
                        } else {
                            toast(msg);
                        }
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
