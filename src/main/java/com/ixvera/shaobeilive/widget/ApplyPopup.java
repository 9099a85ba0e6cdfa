/*
 * Shows an in-place form for signing up to a conference: name, phone, arrival date, whether to
 * stay, whether to attend and at what address, and a party count. init inflates the layout, binds
 * the child views, fills the two yes/no option groups and wires the click handlers. setData then
 * supplies the conference, whose begin and end dates bound the date picker, and the callback.
 * Submitting checks the fields in order, hides the view and hands the values to
 * OnApplyCallback.submit. The close icon hides the form and calls cancel, while a tap on llytPop
 * only hides it.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description:预约 参加大会
 */

public class ApplyPopup extends RelativeLayout {

    private View view;
    /**
     * Both are set only by setData; mConferenceBean stays null until then, and the callback may
     * stay null, which the close and submit handlers check.
     */
    private ConferenceBean mConferenceBean;
    private OnApplyCallback mOnApplyCallback;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_time)
    TextView edtTime;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llytPop)
    LinearLayout llytPop;
    @BindView(R.id.oav_stay)
    OptionsArrView oavStay;
    @BindView(R.id.oav_join)
    OptionsArrView oavJoin;
    @BindView(R.id.llyt_content)
    View llytContent;
    @BindView(R.id.vi_line)
    View viLine;
    @BindView(R.id.vi_line2)
    View viLine2;
    private Context mContext;
    /**
     * Rebuilt on every tap of the time field by initTimePicker; it holds only the latest picker.
     */
    private TimePickerView mPvTime = null;

    public ApplyPopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ApplyPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ApplyPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private String stay;

    /**
     * Must be called before the time field is tapped: initTimePicker reads mConferenceBean and would
     * throw on null. The field starts at the conference begin date.
     */
    public void setData(ConferenceBean conferenceBean, OnApplyCallback onApplyCallback) {
        mOnApplyCallback = onApplyCallback;
        mConferenceBean = conferenceBean;
        edtTime.setText(mConferenceBean.getBegin_time());
    }

    /**
     * 初始化自定义ViewGroup
     */
    private void init() {
        // Inflated without a parent so that bind can resolve the fields from it before addView
        // attaches it at the end of init; every field use below depends on this bind.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_apply, null);
        ButterKnife.bind(this, view);

        // The stay answer is submitted as the option id, 1 for yes or 2 for no.
        List<OptionsItemBean> stayList = new ArrayList<>();
        stayList.add(new OptionsItemBean(true, "是", 1));
        stayList.add(new OptionsItemBean("否", 2));
        oavStay.setData(stayList);


        // The join group uses 0 for no, unlike the stay group; the callback below and the address
        // check on submit both test these ids.
        List<OptionsItemBean> joinList = new ArrayList<>();
        joinList.add(new OptionsItemBean(true, "是", 1));
        joinList.add(new OptionsItemBean("否", 0));
        oavJoin.setData(joinList);
        oavJoin.setCallback(new OptionsArrView.OnSelectedCallback() {
            @Override
            public void callback(OptionsItemBean optionsItemBean) {
                // Choosing id 0 hides the address input and its label; any other id shows them
                // again.
                if (optionsItemBean.getId() == 0) {
                    edtAddress.setVisibility(GONE);
                    tvAddress.setVisibility(GONE);
                } else {
                    edtAddress.setVisibility(VISIBLE);
                    tvAddress.setVisibility(VISIBLE);
                }
            }
        });


        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvNum must hold a plain integer or valueOf throws; there is no upper bound, so 3
                // becomes 4 and so on.
                int count = Integer.valueOf(tvNum.getText().toString().trim());
                int newCount = count + 1;
                tvNum.setText(newCount + "");
            }
        });

        tvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.valueOf(tvNum.getText().toString().trim());
                int newCount = count - 1;
                // Clamps at zero, so tapping minus at 0 leaves 0 rather than -1.
                if (newCount <= 0) {
                    newCount = 0;
                }
                tvNum.setText(newCount + "");
            }
        });

        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is hidden before the callback runs, so cancel sees the view already
                // gone.
                setVisibility(GONE);
                if (mOnApplyCallback != null) {
                    mOnApplyCallback.cancel();
                }
            }
        });

        tvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read even when its field is hidden, and it is submitted as
                // whatever text the field holds.
                String name = edtName.getText().toString();
                String phone = edtPhone.getText().toString();
                String address = edtAddress.getText().toString();
                String time = edtTime.getText().toString();
                int stay = oavStay.getSelectedItem().getId();
                int join = oavJoin.getSelectedItem().getId();

                // The checks run in this order and stop at the first failure with a toast, leaving
                // the form visible and the callback uncalled.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show(mContext, "请输入姓名");
                    return;
                }

                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请输入手机号");
                    return;
                }

                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                    return;
                }

                if (StringUtils.isEmpty(time)) {
                    ToastUtils.show(mContext, "请输入到达时间");
                    return;
                }

                // The address is required only when attend is yes (id 1); with id 0 an empty
                // address passes.
                if (join == 1 && StringUtils.isEmpty(address)) {
                    ToastUtils.show(mContext, "请输入地址");
                    return;
                }


                // The form is hidden even when no callback is set, in which case the entered
                // values are dropped.
                setVisibility(GONE);
                if (mOnApplyCallback != null) {
                    // The count is read only here, at submit time, from the text that the plus and
                    // minus buttons maintain.
                    int num = Integer.valueOf(tvNum.getText().toString().trim());
                    mOnApplyCallback.submit(name, phone, address, time, stay, join, num);
                }

            }
        });

        edtTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a fresh picker bounded by the conference dates.
                initTimePicker();
            }
        });

        // An empty listener makes the content area clickable, so taps on it are consumed here and
        // do nothing.
        llytContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Tapping this layout dismisses the form without calling cancel, unlike the close icon.
        llytPop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });

        addView(view);

        setFocusable(true);
        // Color 0 is fully transparent ARGB, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initTimePicker() {
        // Both dates must be hyphen-separated year-month-day with numeric parts; anything else
        // makes parseInt throw or the array index fail.
        String beginTime = mConferenceBean.getBegin_time();
        String endTime = mConferenceBean.getEnd_time();
        String[] beginParts = beginTime.split("-");
        String[] endParts = endTime.split("-");

        Calendar beginCalendar = Calendar.getInstance();
        // Calendar months count from zero, so a month part of 05 becomes 4; hour and minute keep
        // the current time of day.
        beginCalendar.set(Integer.parseInt(beginParts[0]), Integer.parseInt(beginParts[1]) - 1, Integer.parseInt(beginParts[2]));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]) - 1, Integer.parseInt(endParts[2]));

        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // setType shows only year, month and day, and only those are formatted back into
                // the field.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateTime = format.format(date);
                edtTime.setText(dateTime + "");
            }
        }).setRangDate(beginCalendar, endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme))
                .setTextColorOut(mContext.getResources().getColor(R.color.color_999999))
                .setTitleText("")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.color_333333))
                .setSubmitColor(mContext.getResources().getColor(R.color.theme))
                .setCancelColor(mContext.getResources().getColor(R.color.theme))
                .setSubCalSize(14)
                .isCenterLabel(true) //是否只显示中间选中项的
                .isDialog(false)
                .setLineSpacingMultiplier(2f)//条目间距倍数
                .build();
        // The picker opens on today's date, not on the conference begin date that setData put in
        // the field.
        mPvTime.setDate(Calendar.getInstance());
        mPvTime.show();

    }

    /**
     * stay is 1 or 2, join is 1 or 0, and num is the count taken from tvNum.
     */
    public interface OnApplyCallback {
        void submit(String name, String phone, String address, String time, int stay, int join, int num);

        void cancel();
    }
}
