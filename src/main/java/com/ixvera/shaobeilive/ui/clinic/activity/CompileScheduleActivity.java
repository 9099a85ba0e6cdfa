/*
 * Edits one clinic schedule entry: a day, a morning and an afternoon slot, a bookable-people count
 * for each half-day, a hospital and its address, then posts them to the schedule-edit endpoint.
 * initData starts an asynchronous hospital-list request. Only that request's success callback
 * reads the passed-in PlanBean into the form, builds the date picker and fills the hospital-name
 * list, so these stay empty until the list arrives. Clicks go through onViewClicked, and each
 * picker writes its choice straight into its TextView. complieSave reads the values back from
 * those views, so apart from the ids the views hold the form's state.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.ixvera.shaobeilive.ui.clinic.bean.PlanBean;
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

public class CompileScheduleActivity extends BaseActivity {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_calender)
    TextView tvCalender;
    @BindView(R.id.tv_forenoon_time)
    TextView tvForenoonTime;
    @BindView(R.id.tv_arvo_time)
    TextView tvArvoTime;
    @BindView(R.id.edt_forenoon_man)
    EditText edtForenoonMan;
    @BindView(R.id.edt_arvo_man)
    EditText edtArvoMan;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.edt_hospital)
    EditText edtHospital;
    /**
     * Date picker built by initTimePicker only after the hospital list has loaded; it is null before
     * then.
     */
    private TimePickerView mPvTime = null;
    @BindView(R.id.llyt_schedule)
    ScrollView llytSchedule;
    @BindView(R.id.tv_detail_calender)
    TextView tvDetailCalender;
    @BindView(R.id.tv_detail_forenoon_time)
    TextView tvDetailForenoonTime;
    @BindView(R.id.tv_detail_arvo_time)
    TextView tvDetailArvoTime;
    @BindView(R.id.edt_detail_forenoon_man)
    TextView edtDetailForenoonMan;
    @BindView(R.id.edt_detail_arvo_man)
    TextView edtDetailArvoMan;
    @BindView(R.id.tv_detail_hospital)
    TextView tvDetailHospital;
    @BindView(R.id.edt_detail_hospital)
    TextView edtDetailHospital;
    @BindView(R.id.llyt_detail)
    ScrollView llytDetail;
    private Intent mIntent;


    private String compile;
    private OptionPicker mHospitalPicker;
    /**
     * Hospitals parsed from the server reply, replaced whole in the success callback. Its order
     * matches listHosption, which lets a picked index be mapped back to a bean.
     */
    private List<HosptialBean> mHosptialBean = new ArrayList<>();
    /**
     * Titles shown by the hospital picker, appended in the same order as mHosptialBean.
     */
    private List<String> listHosption = new ArrayList<>();
    /**
     * Start and end columns for the slot picker. The morning and afternoon pickers share them, so
     * each picker clears and refills both before it is built.
     */
    private List<String> mListStart = new ArrayList<>();
    private List<String> mListEnd = new ArrayList<>();
    private PlanBean mPlanBean;
    /**
     * Id of the plan being edited, sent back as "id"; stays 0 when no bean was passed.
     */
    private int mId;
    /**
     * Sent as hospital_id; seeded from the bean in getData and overwritten when a hospital is
     * picked.
     */
    private int mHospitalId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compile_schedule;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The rest of the setup waits for this request's success callback.
        getHospital();
        rightTitle.setText("保存");

    }


    /**
     * Copies the "bean" extra into the form; without it every field starts blank. Each getter
     * result is concatenated with "" to turn it into text. The hospital name is found by matching
     * hospital_id against the loaded list, which is why this runs only after that list is parsed;
     * with no match the hospital field stays blank.
     */
    private void getData() {
        mPlanBean = (PlanBean) getIntent().getSerializableExtra("bean");
        if (mPlanBean != null) {
            mHospitalId = mPlanBean.getHospital_id();
            mId = mPlanBean.getId();
            tvCalender.setText(mPlanBean.getDay() + "");
            tvForenoonTime.setText(mPlanBean.getForenoon_frame() + "");
            tvArvoTime.setText(mPlanBean.getAfternoon_frame() + "");
            edtForenoonMan.setText(mPlanBean.getForenoon_size() + "");
            edtForenoonMan.setSelection(edtForenoonMan.length());
            edtArvoMan.setSelection(edtArvoMan.length());
            edtArvoMan.setText(mPlanBean.getAfternoon_size() + "");
            edtHospital.setText(mPlanBean.getAddress() + "");
            for (int i = 0; i < mHosptialBean.size(); i++) {
                if (mHosptialBean.get(i).getId() == mPlanBean.getHospital_id()) {
                    tvHospital.setText(mHosptialBean.get(i).getTitle());
                }
            }
        }

    }


    /**
     * Each picker case hides the soft keyboard first so it does not cover the picker.
     */
    @OnClick({R.id.right_title, R.id.tv_calender, R.id.tv_forenoon_time, R.id.tv_hospital, R.id.tv_arvo_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                complieSave();
                break;
            case R.id.tv_calender:
                SoftInputUtils.hideKeyboard(view);
                // mPvTime exists only once the hospital request has succeeded.
                if (mPvTime != null) {
                    mPvTime.show();
                }
                break;
            case R.id.tv_forenoon_time:
                SoftInputUtils.hideKeyboard(view);
                getForenoon();
                break;

            case R.id.tv_arvo_time:
                SoftInputUtils.hideKeyboard(view);
                getArvo();
                break;
            case R.id.tv_hospital:
                SoftInputUtils.hideKeyboard(view);
                hospital();
                break;
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast, so one
     * message shows per attempt. Values are sent as displayed: the day as yyyy-MM-dd, each slot as
     * start-end such as 09:00-09:30, and the counts as typed.
     */
    private void complieSave() {
        String date = tvCalender.getText().toString();
        String forenoonTime = tvForenoonTime.getText().toString();
        String arvoTime = tvArvoTime.getText().toString();
        String hospitalName = tvHospital.getText().toString();
        String address = edtHospital.getText().toString();
        String forenoonSize = edtForenoonMan.getText().toString();
        String arvoSize = edtArvoMan.getText().toString();
        if (StringUtils.isEmpty(date)) {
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
        if (StringUtils.isEmpty(forenoonSize)) {
            toast("请选择上午可预约人数");
            return;
        }
        if (StringUtils.isEmpty(arvoSize)) {
            toast("请选择下午科预约人数");
            return;
        }
        if (StringUtils.isEmpty(hospitalName)) {
            toast("请选择出诊时间");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            toast("请输入医院详细地址");
            return;
        }
        // The entry is identified by mId, and the hospital by mHospitalId rather than by its
        // displayed name.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_SCHEDULE_COMPILE)
                .addParam("hospital_id", mHospitalId)
                .addParam("day", date)
                .addParam("forenoon_frame", forenoonTime)
                .addParam("afternoon_frame", arvoTime)
                .addParam("forenoon_size", forenoonSize)
                .addParam("afternoon_size", arvoSize)
                .addParam("address", address)
                .addParam("id", mId)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Reports RESULT_OK to the activity that started this one before closing.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onError(int code, String msg) {
                // Dismisses any loading dialog the request may have shown, here and on network
                // failure.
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
     * Fetches the hospital list as a JSON POST without a loading dialog. On error only a toast
     * appears and on network failure nothing happens, so the form then stays unfilled and the date
     * picker is never built.
     */
    private void getHospital() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GAIN_HOSPITAL)
                .post()
                .json()
                .isLoading(false)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mHosptialBean = JSONUtils.jsonString2Beans(data, HosptialBean.class);

                mIntent = getIntent();
                compile = mIntent.getStringExtra("compile");
                initTitle("编辑日程");


                // getData must follow the parse because it looks up the hospital name in
                // mHosptialBean.
                getData();
                initTimePicker();


                // Titles are added in list order so picker index i matches mHosptialBean entry i.
                for (int i = 0; i < mHosptialBean.size(); i++) {
                    listHosption.add(mHosptialBean.get(i).getTitle() + "");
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
     * Two-column afternoon slot picker: starts 14:00 to 17:00 and ends 14:30 to 17:30, an hour
     * apart. The end column is the same list whichever start is chosen.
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

        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public List<String> provideFirstData() {
                return mListStart;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return new ArrayList<>(mListEnd.subList(firstIndex, mListEnd.size()));
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // A null third column together with isOnlyTwo returning true limits the picker to
                // two columns.
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };
        LinkagePicker picker = new LinkagePicker(mContext, provider);
        picker.setOffset(2);
        // Opens on the second start and the first end after it, 15:00 and 15:30.
        picker.setSelectedIndex(1, 0);
        picker.setTextSize(16);
        picker.setCycleDisable(true);
        picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Picking 16:00 and 16:30 shows 16:00-16:30, the start-end form later sent as
                // afternoon_frame.
                tvArvoTime.setText(first + "-" + second);
                tvArvoTime.setTextColor(Color.parseColor("#666666"));
            }
        });
        picker.show();
    }

    /**
     * Same picker as getArvo for the morning: starts 08:00 to 11:00, ends 08:30 to 11:30, opening
     * on 09:00 and 09:30.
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

        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public List<String> provideFirstData() {
                return mListStart;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return new ArrayList<>(mListEnd.subList(firstIndex, mListEnd.size()));
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };
        LinkagePicker picker = new LinkagePicker(mContext, provider);
        picker.setOffset(2);
        picker.setSelectedIndex(1, 0);
        picker.setTextSize(16);
        picker.setCycleDisable(true);
        picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Written as start-end, for example 10:00-10:30, and sent as forenoon_frame.
                tvForenoonTime.setText(first + "-" + second);
                tvForenoonTime.setTextColor(Color.parseColor("#666666"));
            }
        });
        picker.show();
    }

    /**
     * Builds and shows a fresh picker only when none is showing, so repeated taps do not stack
     * pickers. It lists whatever titles listHosption holds at that moment.
     */
    private void hospital() {
        if (mHospitalPicker == null || !mHospitalPicker.isShowing()) {
            mHospitalPicker = new OptionPicker(mContext, listHosption);
            mHospitalPicker.setOffset(2);//偏移量
            mHospitalPicker.setSelectedIndex(1);
            mHospitalPicker.setTextSize(16);
            mHospitalPicker.setCycleDisable(true);//禁用循环
            mHospitalPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tvHospital.setText(item);
                    // The tag keeps the picked bean's id, reached through the shared index of the
                    // two lists.
                    tvHospital.setTag(mHosptialBean.get(index).getId());
                    mHospitalId = mHosptialBean.get(index).getId();

                }
            });
            mHospitalPicker.show();
        }
    }

    /**
     * Builds a day-only picker with year, month and day columns and writes the choice into
     * tvCalender as yyyy-MM-dd.
     */
    private void initTimePicker() {

        // selectable range: tomorrow through seven days from today
        Calendar calendar = Calendar.getInstance();
        int c_y = calendar.get(Calendar.YEAR);
        int c_m = calendar.get(Calendar.MONTH);
        // Calendar is lenient, so on the last day of a 31-day month c_d is 32 and set() lands on
        // the 1st of the next month. The end is c_d + 6, so on the 10th the range runs from the
        // 11th to the 17th.
        int c_d = calendar.get(Calendar.DAY_OF_MONTH) + 1;

        calendar.set(c_y, c_m, c_d);
        Calendar end_cal = Calendar.getInstance();
        end_cal.set(c_y, c_m, c_d + 6);

        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String times = sdf.format(date);
                tvCalender.setText("" + times);

            }
        })

                .setRangDate(calendar, end_cal)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setTextColorCenter(getResources().getColor(R.color.theme))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTitleText("")// 标题文字
                .setContentTextSize(16)
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme))//取消按钮文字颜色
                .setSubCalSize(14)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(2f)
                .build();
        mPvTime.setDate(Calendar.getInstance());
    }


}
