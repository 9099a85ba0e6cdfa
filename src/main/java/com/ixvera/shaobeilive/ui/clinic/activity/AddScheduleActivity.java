/*
 * Runs a screen that either collects a new clinic schedule and posts it, or shows an existing
 * schedule read-only. Startup fetches the hospital list first, and only its success callback reads
 * the "compile" extra and picks the mode; in "detail" mode it swaps the form for the detail panel
 * and loads the plan by its "id" extra. Dates come back from TimeSelectActivity (request 10009)
 * into the adapter, and the hospital comes back from HospitalActivity (request 10002), both
 * through onActivityResult. Morning and afternoon slots come from two-column linkage pickers that
 * share the start and end lists. Saving checks each field in a fixed order and posts only when all
 * are filled.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.AddScheduleAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.AddScheduleBean;
import com.ixvera.shaobeilive.ui.clinic.bean.PlanBean;
import com.ixvera.shaobeilive.ui.login.HospitalActivity;
import com.ixvera.shaobeilive.ui.login.bean.HosptialBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AddScheduleActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_calender)
    TextView tvCalender;
    @BindView(R.id.tv_forenoon_time)
    TextView tvForenoonTime;
    @BindView(R.id.tv_arvo_time)
    TextView tvArvoTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rlv_time_select)
    RecyclerView rlvTimeSelect;
    @BindView(R.id.edt_hospital)
    EditText edtHospital;
    @BindView(R.id.edt_forenoon_man)
    EditText edtForenoonMan;
    @BindView(R.id.edt_arvo_man)
    EditText edtArvoMan;
    @BindView(R.id.edt_detail_forenoon_man)
    TextView edtDetailForenoonMan;
    @BindView(R.id.tv_detail_arvo_time)
    TextView tvDetailArvoTime;
    @BindView(R.id.edt_detail_arvo_man)
    TextView edtDetailArvoMan;
    @BindView(R.id.edt_detail_hospital)
    TextView edtDetailHospital;
    @BindView(R.id.llyt_schedule)
    ScrollView llytSchedule;
    @BindView(R.id.llyt_detail)
    ScrollView llytDetail;
    @BindView(R.id.tv_detail_forenoon_time)
    TextView tvDetailForenoonTime;
    @BindView(R.id.tv_detail_calender)
    TextView tvDetailCalender;
    @BindView(R.id.tv_detail_hospital)
    TextView tvDetailHospital;
    /**
     * Holds the chosen dates; save() reads its list back to build the day parameter.
     */
    private AddScheduleAdapter mAddScheduleAdapter;
    private TimePickerView mPvTime=null;
    /**
     * Replaced by each successful hospital fetch; detail() and hospital() look up ids, titles and
     * addresses in it.
     */
    private List<HosptialBean> mHosptialBean=new ArrayList<>();
    /**
     * Display titles built in the same order as mHosptialBean, so a picker index selects the
     * matching bean.
     */
    private List<String> listHosption=new ArrayList<>();
    /**
     * Start and end slot lists shared by getArvo and getForenoon; each call clears and refills
     * both before building its picker.
     */
    private List<String> mListStart=new ArrayList<>();
    private List<String> mListEnd=new ArrayList<>();
    private List<AddScheduleBean> mBeanList=new ArrayList<>();
    private String compile;//编辑或者新增标志
    private Intent mIntent;
    /**
     * Hospital id sent on save; set from the HospitalActivity result or the option picker, and 0
     * until one of them runs.
     */
    private int mHospitalId;
    private OptionPicker mHospitalPicker;
    private int mId;
    private PlanBean mPlanBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_schedule;
    }

    /**
     * The adapter is set up before the network call, and the mode and title are settled later in
     * getHospital's success callback.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        getHospital();
        rightTitle.setText("保存");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        rlvTimeSelect.setLayoutManager(linearLayoutManager);
        mAddScheduleAdapter = new AddScheduleAdapter(mContext);
        rlvTimeSelect.setAdapter(mAddScheduleAdapter);
    }
    /**
     * Loads one plan by the "id" extra and fills the read-only views; the "" + prefix turns each
     * value into text for setText.
     */
    private void detail() {
        String id = getIntent().getStringExtra("id");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_SCHEDULE_DETAIL)
                .addParam("id", id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mPlanBean = JSONUtils.jsonString2Bean(data, PlanBean.class);
                tvDetailCalender.setText("" + mPlanBean.getDay());
                tvDetailForenoonTime.setText("" + mPlanBean.getForenoon_frame());
                tvDetailArvoTime.setText("" + mPlanBean.getAfternoon_frame());
                edtDetailForenoonMan.setText("" + mPlanBean.getForenoon_size());
                edtDetailArvoMan.setText("" + mPlanBean.getAfternoon_size());
                edtDetailHospital.setText("" + mPlanBean.getAddress());
                // Runs after the hospital list has loaded, because getHospital calls detail() only
                // from its success callback; with no matching id the hospital label is left
                // unchanged, and with several matches the last one wins.
                for (int i = 0; i < mHosptialBean.size(); i++) {
                    if (mHosptialBean.get(i).getId() == mPlanBean.getHospital_id()) {
                        tvDetailHospital.setText(mHosptialBean.get(i).getTitle());
                    }
                }
            }
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * The request codes 10009 and 10002 must match the cases in onActivityResult, or the picked
     * dates or hospital are dropped.
     */
    @OnClick({R.id.tv_calender, R.id.tv_forenoon_time, R.id.tv_arvo_time, R.id.tv_hospital, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                save();
                break;
            case R.id.tv_calender:
                TimeSelectActivity.toActivity(mContext, 10009);
                break;
            case R.id.tv_forenoon_time:
                // The keyboard is hidden first so it does not cover the slot picker.
                SoftInputUtils.hideKeyboard(view);
                getForenoon();
                break;
            case R.id.tv_arvo_time:
                SoftInputUtils.hideKeyboard(view);
                getArvo();
                break;
            case R.id.tv_hospital:
                HospitalActivity.toActivity(mContext, "", 10002);
                break;
        }
    }

    /**
     * Validates, then posts a new plan; the checks run in order (dates, morning slot, afternoon
     * slot, morning count, afternoon count, hospital, address) and the first empty one shows its
     * toast and stops.
     */
    private void save() {
        String forenoonTime = tvForenoonTime.getText().toString().trim();
        String arvoTime = tvArvoTime.getText().toString().trim();
        String hospitalName = tvHospital.getText().toString().trim();
        String address = edtHospital.getText().toString().trim();
        String forenoonMan = edtForenoonMan.getText().toString().trim();
        String arvoMan = edtArvoMan.getText().toString().trim();
        List<AddScheduleBean> list = mAddScheduleAdapter.getList();
        StringBuilder stringBuilder=new StringBuilder();
        // Joins every scheduleTime with commas and no trailing comma, e.g. entries A, B, C give
        // "A,B,C"; a null or empty list leaves the builder empty, which fails the first check.
        if (list != null && list.size() > 0) {
            for (int i=0;i<list.size();i++) {
                if (i<list.size()-1){
                    stringBuilder.append(list.get(i).getScheduleTime()+",");
                }else {
                    stringBuilder.append(list.get(i).getScheduleTime());
                }

            }
        }
        if (StringUtils.isEmpty(stringBuilder.toString())) {
            toast("请选择日期");
            return;
        }
        if (StringUtils.isEmpty(forenoonTime)) {
            toast("请选择上午出诊时间");
            return;
        }
        if (StringUtils.isEmpty(arvoTime)) {
            toast("请选择下午出诊时间");
            return;
        }
        if (StringUtils.isEmpty(forenoonMan)) {
            toast("请选择上午可预约人数");
            return;
        }
        if (StringUtils.isEmpty(arvoMan)) {
            toast("请选择下午科预约人数");
            return;
        }
        if (StringUtils.isEmpty(hospitalName)) {
            toast("请选择出诊医院");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            toast("请输入医院详细地址");
            return;
        }
        // The counts are sent as the trimmed text typed by the user, and the slots as "start-end"
        // strings from the pickers.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_ADD_PLAN)
                .addParam("hospital_id", mHospitalId)
                .addParam("day", stringBuilder.toString())
                .addParam("forenoon_frame", forenoonTime)
                .addParam("afternoon_frame", arvoTime)
                .addParam("forenoon_size", forenoonMan)
                .addParam("afternoon_size", arvoMan)
                .addParam("address", address)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // On success the result is RESULT_OK before finish(), so the launching screen can
                // tell a plan was added.
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Builds the afternoon picker with hourly starts 14:00 to 17:00 and ends 14:30 to 17:30.
     */
    private void getArvo() {
        mListEnd.clear();
        mListStart.clear();
        mListStart.add("14:00");
        mListStart.add("15:00");
        mListStart.add("16:00");
        mListStart.add("17:00");
        mListEnd.add("14:30");
        mListEnd.add("15:30");
        mListEnd.add("16:30");
        mListEnd.add("17:30");
        LinkagePicker.DataProvider dataProvider=new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                return mListStart;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                // Offers only ends at or after the chosen start's index, so a slot never ends
                // before it starts: start 16:00 (index 2) offers 16:30 and 17:30. The copy gives
                // the picker its own list, because subList is a view of mListEnd, which the next
                // call clears.
                return new ArrayList<>(mListEnd.subList(firstIndex, mListEnd.size()));
            }

            @Override
            public boolean isOnlyTwo() {
                // Only two columns are used, so provideThirdData is never needed and returns null.
                return true;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker(mContext, dataProvider);
        picker.setOffset(2);
        // Preselects the second start and the first end after it, e.g. 15:00 and 15:30.
        picker.setSelectedIndex(1, 0);
        picker.setTextSize(16);
        picker.setCycleDisable(true);
        picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Stores the slot as "start-end", e.g. "15:00-15:30", the exact text save() sends
                // as afternoon_frame.
                tvArvoTime.setText(first + "-" +second);
                tvArvoTime.setTextColor(Color.parseColor("#666666"));
            }
        });
        picker.show();
    }

    /**
     * Same picker as getArvo, over morning slots 08:00 to 11:00 with ends 08:30 to 11:30; start
     * 08:00 (index 0) offers all four ends.
     */
    private void getForenoon() {
        mListEnd.clear();
        mListStart.clear();
        mListStart.add("08:00");
        mListStart.add("09:00");
        mListStart.add("10:00");
        mListStart.add("11:00");
        mListEnd.add("08:30");
        mListEnd.add("09:30");
        mListEnd.add("10:30");
        mListEnd.add("11:30");
        LinkagePicker.DataProvider dataProvider = new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                return mListStart;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return new ArrayList<>(mListEnd.subList(firstIndex, mListEnd.size()));
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker(mContext, dataProvider);
        picker.setOffset(2);
        // Preselects 09:00 and 09:30.
        picker.setSelectedIndex(1, 0);
        picker.setTextSize(16);
        picker.setCycleDisable(true);
        picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Stores the slot as "start-end", which save() sends as forenoon_frame.
                tvForenoonTime.setText(first + "-" +second);
                tvForenoonTime.setTextColor(Color.parseColor("#666666"));
            }
        });
        picker.show();
    }


    /**
     * Shows the hospital list as a single-column picker and returns early while one is already
     * showing, so taps do not stack pickers.
     */
    private void hospital() {
        if (mHospitalPicker != null && mHospitalPicker.isShowing()) {
            return;
        }
        mHospitalPicker = new OptionPicker(mContext, listHosption);
        mHospitalPicker.setOffset(2);
        mHospitalPicker.setSelectedIndex(1);
        mHospitalPicker.setTextSize(16);
        mHospitalPicker.setCycleDisable(true);
        mHospitalPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvHospital.setText(item);
                tvHospital.setTag(Integer.valueOf(mHosptialBean.get(index).getId()));
                mHospitalId = mHosptialBean.get(index).getId();

                edtHospital.setText("");
                edtHospital.setText(mHosptialBean.get(index).getAddress());
            }
        });
        mHospitalPicker.show();
    }

    /**
     * Fetches the hospital list without a loading dialog; success is also the point where the
     * screen decides between add and detail mode.
     */
    private void getHospital() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_HOSPITAL)
                .post().json().isLoading(false).build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mHosptialBean = JSONUtils.jsonString2Beans(data, HosptialBean.class);
                mIntent = getIntent();
                compile = mIntent.getStringExtra("compile");
                if ("detail".equals(compile)) {
                    initTitle("日程详情");
                    llytSchedule.setVisibility(View.GONE);
                    llytDetail.setVisibility(View.VISIBLE);
                    rightTitle.setVisibility(View.GONE);
                    detail();
                } else {
                    initTitle("新增日程");
                }
                // Built in both modes, after the mode is chosen.
                initTimePicker();
                // Titles are appended, not replaced, so listHosption grows on each successful
                // fetch.
                for (int i = 0; i < mHosptialBean.size(); i++) {
                    listHosption.add("" + mHosptialBean.get(i).getTitle());
                }
            }
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Date picker limited to tomorrow through seven days ahead, showing year, month and day
     * columns only.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startTime = Calendar.getInstance();
        // Calendar is lenient by default, so day+1 past the month's end rolls over: on the 31st of
        // a 31-day month the start becomes the 1st of the next month.
        startTime.set(year, month, day+1);
        Calendar endTime = Calendar.getInstance();
        endTime.set(year, month, day+7);
        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is shown as yyyy-MM-dd.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvCalender.setText("" + format.format(date));
            }
        })
                .setRangDate(startTime, endTime)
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
                .setSubmitColor(getResources().getColor(R.color.theme))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme))//取消按钮文字颜色
                .setSubCalSize(14)

                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .build();
        mPvTime.setDate(Calendar.getInstance());
    }

    /**
     * Only RESULT_OK results are handled; any other result leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 10002:
                    String hospital = data.getStringExtra("hospital");
                    String address = data.getStringExtra("address");
                    // Falls back to id 0 when the result carries no "hospitalId".
                    mHospitalId = data.getIntExtra("hospitalId", 0);
                    tvHospital.setText(hospital);
                    edtHospital.setText(address);
                    break;
                case 10009:
                    // The list arrives as a Serializable extra; setAddSchedule(false) is cleared
                    // on every entry before the list replaces the adapter's contents, which save()
                    // later reads.
                    List<AddScheduleBean> addSchedule = (List<AddScheduleBean>) data.getSerializableExtra("addSchedule");
                    for (int i=0;i<addSchedule.size();i++) {
                        addSchedule.get(i).setAddSchedule(false);
                    }
                    mAddScheduleAdapter.refreshList(addSchedule);
                    break;
            }
        }
    }
}
