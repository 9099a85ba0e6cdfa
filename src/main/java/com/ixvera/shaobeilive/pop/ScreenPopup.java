/*
 * Full-screen filter popup that collects a search string, one category from a three-column tag
 * grid, one of three status values and a date, then hands them to an OnScreenCallback. The
 * constructor stores the list and the callback, then runs init. init inflates the layout, binds
 * the annotated views through ButterKnife, fills the TagAdapter and wires the cancel and confirm
 * buttons. Status and date are kept as popup state: onViewClicked updates mStatus and the status
 * buttons' styles, and the time picker writes the chosen date into tvTime. Confirm reads all four
 * values at that moment, dismisses, then calls submit.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.ui.clinic.adapter.TagAdapter;
import com.ixvera.shaobeilive.ui.home.bean.TabBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 筛选
 */
public class ScreenPopup extends PopupWindow {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rlv_cate)
    RecyclerView rlvCate;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_be_start)
    TextView tvBeStart;
    @BindView(R.id.tv_no_start)
    TextView tvNoStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    private View view;
    /**
     * Replaced by the list passed to the constructor, which is assigned before init hands it to
     * the adapter.
     */
    private List<TabBean> mList = new ArrayList<>();
    private TagAdapter mTagAdapter;
    /**
     * Selected status passed unchanged as submit's status argument: 0 for tv_be_start, 1 for
     * tv_no_start, 2 for tv_end, as set in onViewClicked. Stays 0 until another status button is
     * tapped.
     */
    private int mStatus = 0;
    private OnScreenCallback mOnScreenCallback;
    /**
     * Rebuilt by initTimePicker on every tap of tvTime; only the latest instance is kept.
     */
    private TimePickerView mPvTime = null;

    private Activity mContext;

    /**
     * The callback may be null, because both click handlers check it before use.
     */
    public ScreenPopup(Activity context, List<TabBean> list, OnScreenCallback screenCallback) {
        super(context);
        mContext = context;
        mOnScreenCallback = screenCallback;
        // Must be assigned before init, since init gives this list to the adapter.
        this.mList = list;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_scree, null);
        // Must run before any field below is read, because rlvCate, tvCancel, tvScreen and the
        // other bound views stay null until it assigns them. It also routes clicks on the status
        // and time views to onViewClicked.
        ButterKnife.bind(this, view);
        // Categories are laid out three per row.
        rlvCate.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTagAdapter = new TagAdapter(mContext);
        rlvCate.setAdapter(mTagAdapter);
        mTagAdapter.refreshList(mList);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (mOnScreenCallback != null) {
                    mOnScreenCallback.cancel();
                }
            }
        });
        tvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnScreenCallback != null) {
                    // All values are read when confirm is tapped, so the callback gets the text,
                    // category, status and date as they stand at that moment.
                    String content = edtSearch.getText().toString();
                    // If nothing is selected, or the position is out of range, tabBean may not be
                    // usable and getId() below would fail.
                    TabBean tabBean = mTagAdapter.getItem(mTagAdapter.getSelectedPosition());
                    // Holds whatever tvTime currently shows, which is the last date picked or its
                    // text from the layout if none was picked.
                    String time = tvTime.getText().toString();
                    // The category id becomes a String by concatenation with an empty string, so
                    // an id of 7 is sent as "7".
                    mOnScreenCallback.submit(content, tabBean.getId() + "", mStatus, time);
                }
            }
        });

        setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height adds the status bar and navigation bar heights to the screen height. With
        // clipping turned off below, the window can extend over the system bars and cover the
        // whole display.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        setClippingEnabled(false);
        // Focusable so the search EditText can receive keyboard input and a back press can dismiss
        // the popup.
        setFocusable(true);
        // A transparent but non-null background lets outside touches and the back key be handled
        // by the PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Reached through the ButterKnife binding. Each status case sets mStatus, gives the tapped
     * button the theme shape with white text, and gives the other two the white shape with dark
     * text, so exactly one of them looks selected.
     */
    @OnClick({R.id.tv_be_start, R.id.tv_end, R.id.tv_no_start, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // A new picker is built and shown on every tap rather than reused.
                initTimePicker();
                break;
            case R.id.tv_be_start:
                mStatus = 0;
                tvBeStart.setBackgroundResource(R.drawable.shape_12_theme);
                tvNoStart.setBackgroundResource(R.drawable.shape_12_white);
                tvEnd.setBackgroundResource(R.drawable.shape_12_white);
                tvBeStart.setTextColor(mContext.getResources().getColor(R.color.white));
                tvNoStart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvEnd.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case R.id.tv_no_start:
                mStatus = 1;
                tvBeStart.setBackgroundResource(R.drawable.shape_12_white);
                tvNoStart.setBackgroundResource(R.drawable.shape_12_theme);
                tvEnd.setBackgroundResource(R.drawable.shape_12_white);
                tvBeStart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvNoStart.setTextColor(mContext.getResources().getColor(R.color.white));
                tvEnd.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case R.id.tv_end:
                mStatus = 2;
                tvBeStart.setBackgroundResource(R.drawable.shape_12_white);
                tvNoStart.setBackgroundResource(R.drawable.shape_12_white);
                tvEnd.setBackgroundResource(R.drawable.shape_12_theme);
                tvBeStart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvNoStart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvEnd.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
        }
    }


    private void initTimePicker() {

        // The picker's range is built from today's year, month and day.
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        // Calendar months are 0-based, and set() below takes the same 0-based value.
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        // The range runs from the same month and day two years back to one year ahead. For
        // example, in year Y on month index 5, day 15, it runs from Y-2, index 5, day 15 to Y+1,
        // index 5, day 15. A day 29 in February of a leap year rolls over to March 1 in a non-leap
        // start or end year.
        startDate.set(year - 2, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 1, month, day);
        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are kept, so the hours, minutes and seconds chosen on
                // the wheels are dropped. MM is 1-based, so a date with month index 5, day 15
                // becomes "yyyy-06-15".
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                String time = dateformat.format(date);
                tvTime.setText(time + "");


            }
        }).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme))
                .setTextColorOut(mContext.getResources().getColor(R.color.color_999999))
                .setTitleText("")
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.color_333333))//标题文字颜
                .setSubmitColor(mContext.getResources().getColor(R.color.theme))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.theme))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .isCenterLabel(true) //是否显示标签
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .build();
        // Opens on the current time.
        mPvTime.setDate(Calendar.getInstance());
        // onTimeSelect runs only when the user confirms in the picker, and only then is tvTime
        // updated.
        mPvTime.show();

    }

    /**
     * submit receives the search text, the category id as text, a status from 0 to 2 and the
     * tvTime text. cancel is called only from tvCancel.
     */
    public interface OnScreenCallback {
        void submit(String content, String cateId, int status, String time);

        void cancel();
    }
}
