/*
 * Builds a screen that either creates a consultation appointment or, when started with type 1,
 * shows a stored one without the bottom bar. The user picks invitees in InviteCommentActivity,
 * whose result fills mIds and the name label. The user also picks a date and minute on a wheel
 * picker, picks a call type through a shared popup that reports back through onSureClick, and
 * types a duration. onSubmit checks all four inputs and posts them as one form; on success it
 * shows the server message and closes the screen. The popup is fetched per context through
 * getInstance, so this activity registers as its listener in initData and calls its onDestroy when
 * the activity is destroyed.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.ExChangePublishPopup;
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.MakeAppointmentBean;
import com.ixvera.shaobeilive.ui.home.exchange.activity.InviteCommentActivity;
import com.ixvera.shaobeilive.ui.home.exchange.bean.InviteCommentBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AddMakeAppointmentActivity extends BaseActivity implements ExChangePublishPopup.OnSureClickListener {

    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.edt_call_time)
    EditText edtCallTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_select_call_type)
    TextView tvSelectCallType;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.rllt_bottom)
    RelativeLayout rlltBottom;

    /**
     * Built once in initTimePicker; onViewClicked calls show() on it, so it relies on initData
     * having already run.
     */
    private TimePickerView mPvTime = null;
    /**
     * Comma-separated invitee user ids taken from the picker result; it stays empty until
     * onActivityResult fills it, and onSubmit refuses to post while it is empty.
     */
    private String mIds = "";


    /**
     * Read from the launching intent on every call; 1 selects detail mode, and any other value,
     * including the default 0 when the extra is absent, selects add mode.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Yields null when no "bean" extra was passed, which initMakeBean checks before using it.
     */
    private MakeAppointmentBean getModel() {
        return (MakeAppointmentBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getType() == 1) {
            initTitle("预约详情");
            initMakeBean();
        } else {
            initTitle("添加预约");
        }
        // The picker and popup are set up in both modes, after the title and any stored values.
        initTimePicker();
        // The listener is registered before the popup is built; the three labels are video, an
        // empty middle slot and voice, matching the two labels onSureClick writes.
        ExChangePublishPopup.getInstance(mContext).setOnSureClickListener(this);
        ExChangePublishPopup.getInstance(mContext).initPopWindow();
        ExChangePublishPopup.getInstance(mContext).setText("视频", "", "语音");
    }

    private void initMakeBean() {
        // Hides the bottom bar and disables the duration field so the stored appointment is shown
        // rather than edited.
        rlltBottom.setVisibility(View.GONE);
        MakeAppointmentBean bean = getModel();
        if (bean != null) {
            // The "" + prefix means a null getter result shows as the text "null" instead of being
            // passed to setText as null.
            tvSelected.setText("" + bean.getNickname());
            tvSelectTime.setText("" + bean.getSub_time());
            tvSelectCallType.setText("" + bean.getCall_type());
            edtCallTime.setText("" + bean.getSub_call_duration());
            edtCallTime.setEnabled(false);
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);//获取年月日
        int month = (selectedDate.get(Calendar.MONTH)) + 1;
        int day = selectedDate.get(Calendar.DATE);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Bounds the wheel to roughly a century on either side of the current year.
        startDate.set(year - 100, month, day);
        endDate.set(year + 100, month, day);

        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern keeps minute precision with zero-padded fields, and this label text
                // is what onSubmit later posts as sub_time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format = simpleDateFormat.format(date);
                tvSelectTime.setText("" + format);

            }
        }).setRangDate(startDate, endDate)

                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .setTextColorCenter(getResources().getColor(R.color.theme))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.color_999999))//设置没有被选中项的颜色

                .setTitleText("")//标题文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，是否取消选择
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色

                .setSubmitColor(getResources().getColor(R.color.theme))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme))//取消按钮文字颜色

                .setSubCalSize(14)//确定和取消文字大小
                .isCenterLabel(true)//是否只显示中间的label
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(2.0f)
                .build();

        // Opens the wheels on the current moment.
        mPvTime.setDate(Calendar.getInstance());//当前时间
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_make_appointment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler through the binding class; before
        // this call the view fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_select_personnel, R.id.tv_select_time, R.id.tv_select_call_type, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 1001 must match the case in onActivityResult; type 1 is passed on to
            // the picker screen.
            case R.id.tv_select_personnel:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                MyApplication.openActivityForResult(mContext, InviteCommentActivity.class, bundle, 1001);
                break;
            case R.id.tv_select_time:
                // Hides any keyboard left open by the duration field so it does not cover the
                // wheel picker.
                SoftInputUtils.hideKeyboard(view);
                mPvTime.show();
                break;
            case R.id.tv_select_call_type:
                ExChangePublishPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        //sub_ids:被预约人id	sub_time:预约时间	call_type:通话方式	sub_call_duration:预约时长
        String time = tvSelectTime.getText().toString().trim();
        if (StringUtils.isEmpty(time)) {
            toast("请选择会诊预约时间");
            return;
        }
        String type = tvSelectCallType.getText().toString().trim();
        if (StringUtils.isEmpty(type)) {
            toast("请选择通话方式");
            return;
        }
        String callTime = edtCallTime.getText().toString().trim();
        if (StringUtils.isEmpty(callTime)) {
            toast("请输入通话时长");
            return;
        }

        if (StringUtils.isEmpty(mIds)) {
            toast("请选择预约人");
            return;
        }

        // Posts the four values as form fields, using the same texts the user sees on screen.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SUBSCRIBE_INFO)
                .addParam("sub_ids", mIds)
                .addParam("sub_time", time)
                .addParam("call_type", type)
                .addParam("sub_call_duration", callTime)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Only success closes the screen; onError just toasts, so the inputs stay
                        // in place for another try.
                        toast(msg);
                        finish();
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

    @Override
    public void onSureClick(int type) {

        // Type 1 sets the video label, and any other value sets the voice label.
        if (type == 1) {
            tvSelectCallType.setText("视频");
        } else {
            tvSelectCallType.setText("语音");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    List<InviteCommentBean> lists = (List<InviteCommentBean>) data.getSerializableExtra("bean");
                    // Each result replaces the earlier selection, joining names and ids with
                    // commas and no trailing comma; for example, users with ids 7 and 9 give mIds
                    // "7,9", and a single user gives just "7".
                    int itemSize = lists.size();
                    String names = "";
                    if (itemSize > 1) {
                        mIds = "";
                        for (int i = 0; i < lists.size(); i++) {
                            if (i < lists.size() - 1) {
                                names = names + lists.get(i).getUserNick() + ",";
                                mIds = mIds + lists.get(i).getUser_id() + ",";
                            } else {
                                names = names + lists.get(i).getUserNick();
                                mIds = mIds + lists.get(i).getUser_id();
                            }
                        }
                    } else {
                        names = lists.get(0).getUserNick();
                        mIds = "" + lists.get(0).getUser_id();
                    }
                    tvSelected.setText("" + names);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the shared popup instance for this context clean up along with the screen.
        ExChangePublishPopup.getInstance(mContext).onDestroy();
    }
}
