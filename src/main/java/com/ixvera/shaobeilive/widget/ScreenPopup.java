/*
 * Filter panel that lays over a list screen. The user types a keyword, picks one tag from a
 * three-column grid, chooses one of three status buttons and picks a year-month, then presses
 * tvScreen to hand all four values to an OnScreenCallback. setData supplies the tags and the
 * callback; until it is called, confirm and cancel only hide the panel. Every way of hiding
 * (confirm, cancel or the outer area) also dismisses the soft keyboard, both directly and through
 * the setVisibility override.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.SoftInputUtils;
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
 * Selection state is kept in mStatus, in the adapter's selected position and in tvTime's text, and
 * is read only when tvScreen is clicked. Nothing here resets mStatus or tvTime after a submit, so
 * a panel shown again keeps the previous choice.
 */
public class ScreenPopup extends RelativeLayout {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_be_start)
    TextView tvBeStart;
    @BindView(R.id.tv_no_start)
    TextView tvNoStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rlyt_pop)
    View rlytPop;
    @BindView(R.id.vi_gone)
    View viGone;
    /**
     * Root of the inflated layout; it serves as the ButterKnife binding source and is the only
     * child added to this layout.
     */
    private View view;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rlv_cate)
    RecyclerView rlvCate;
    private Context mContext;
    private OnScreenCallback mOnScreenCallback;
    private TagAdapter mTagAdapter;

    /**
     * Replaced wholesale by setData, even with null; in the null case the adapter keeps its
     * previous list.
     */
    private List<TabBean> mList = new ArrayList<>();

    public interface OnScreenCallback {
        /**
         * labelId is an empty string when no tag is selected, status is 0, 1 or 2 as set in
         * onViewClicked, and time is whatever text tvTime currently shows.
         */
        void submit(String title, String labelId, int status, String time);

        void cancel();
    }

    /**
     * Starts at 0, the same value tv_no_start sets, so a submit without any status click sends 0.
     */
    private int mStatus = 0;
    /**
     * Rebuilt on every tv_time click; only the latest picker is kept.
     */
    private TimePickerView mPvTime = null;

    /**
     * All three constructors store the context before init, because init inflates and builds the
     * adapter through mContext.
     */
    public ScreenPopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ScreenPopup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ScreenPopup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }



    private void init() {
        // Inflated with no parent, so the view is not attached yet; addView attaches it at the end
        // of init.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_scree, null);
        // Binding must come before every field use below; it also attaches the onViewClicked
        // listeners for the three status buttons and tv_time.
        ButterKnife.bind(this, view);
        rlvCate.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTagAdapter = new TagAdapter(mContext);
        rlvCate.setAdapter(mTagAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                SoftInputUtils.hideKeyboard(edtSearch);
                if (mOnScreenCallback != null) {
                    mOnScreenCallback.cancel();
                }
            }
        });
        tvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                SoftInputUtils.hideKeyboard(edtSearch);
                if (mOnScreenCallback != null) {
                    String key = edtSearch.getText().toString();
                    String labelId = "";
                    // getSelectedPosition gives -1 when no tag is picked, and then labelId stays
                    // empty instead of reading item -1; otherwise the selected TabBean's id
                    // becomes a string, e.g. id 7 gives "7".
                    if (mTagAdapter.getSelectedPosition() != -1){
                        labelId = mTagAdapter.getItem(mTagAdapter.getSelectedPosition()).getId() + "";
                    }
                    // The month is read back as displayed text: yyyy-MM after a pick, or the
                    // layout's initial text if no pick was made.
                    String time = tvTime.getText().toString();
                    mOnScreenCallback.submit(key, labelId +"", mStatus, time);
                }
            }
        });
        // An empty listener still makes the panel clickable, so taps inside it are consumed
        // instead of falling through to views behind it.
        rlytPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // viGone serves as the outside area: tapping it cancels exactly like tvCancel.
        viGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                SoftInputUtils.hideKeyboard(edtSearch);
                if (mOnScreenCallback != null) {
                    mOnScreenCallback.cancel();
                }
            }
        });
        addView(view);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The callback can only fire after this call; a later call replaces the callback, and a null
     * list leaves the grid's previous tags in place.
     */
    public void setData(List<TabBean> list, OnScreenCallback mOnScreenCallback) {
        this.mOnScreenCallback = mOnScreenCallback;
        mList = list;
        if (mList != null) {
            mTagAdapter.refreshList(mList);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Any hide, whether GONE from the click handlers or INVISIBLE from callers, closes the
        // keyboard before the visibility changes.
        if (visibility != VISIBLE) {
            SoftInputUtils.hideKeyboard(edtSearch);
        }
        super.setVisibility(visibility);
    }


    /**
     * Each status button sets mStatus and restyles all three buttons, so exactly one is
     * highlighted at a time: tv_no_start means 0, tv_be_start 1 and tv_end 2.
     */
    @OnClick({R.id.tv_be_start, R.id.tv_no_start, R.id.tv_end, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_be_start:
                mStatus = 1;
                tvBeStart.setBackgroundResource(R.drawable.shape_12_theme);
                tvNoStart.setBackgroundResource(R.drawable.shape_12_white);
                tvEnd.setBackgroundResource(R.drawable.shape_12_white);
                tvBeStart.setTextColor(mContext.getResources().getColor(R.color.white));
                tvNoStart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvEnd.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case R.id.tv_no_start:
                mStatus = 0;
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
            case R.id.tv_time:
                // Opens a fresh month picker; tvTime changes only when a date is confirmed there.
                initTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows a year-month picker whose range runs from about two years before today to
     * about one year after.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        //起始日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 2, month, day);
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 1, month, day);

        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year and month wheels are shown, so the format drops day and time; e.g.
                // a date in the third month of a year becomes that year followed by -03, which the
                // submit handler later reads from tvTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String realTime = format.format(date);
                tvTime.setText(realTime + "");
            }
        }).setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme))//中间选中文字颜色
                .setTextColorOut(mContext.getResources().getColor(R.color.color_999999))//外面未选中文字颜色
                .setTitleText("")//标题文字
                .setContentTextSize(16)//滚动文字大小
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.color_333333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.theme))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.theme))//取消按钮文字颜色
                .setSubCalSize(14)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Preselects the current moment each time the picker opens, not the month chosen last
        // time.
        mPvTime.setDate(Calendar.getInstance());// 如果不设置的话，默认是系统时间
        mPvTime.show(tvTime);
    }
}
