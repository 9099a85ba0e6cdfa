/*
 * Renders a list of case form fields, each a ChildBean, as rows whose layout and editor follow the
 * bean's type string: free text, option picker, date picker, text area, repeatable text area or
 * number. getItemViewType turns the type into a view type from 0 to 5, onCreateCustomerViewHolder
 * builds the matching holder, and onBindCustomerViewHolder hands the bean to that holder's
 * setContent. Every holder shows the bean's check value and replaces it with a non-blank stored
 * draft value when the draft flag for the current case key is on. Every holder writes each user
 * change back to both the bean and the draft store, keyed by the case key and the bean's name.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holders call setCheck_value on the items returned by getItem, so entered values end up in the
 * adapter's own beans as well as in the draft store.
 */
public class SelectedAdapter extends AFinalRecyclerViewAdapter<CaseHistoryBean.ChildBeanX.ChildBean> {

    public SelectedAdapter(Activity context) {
        super(context);
    }

    /**
     * View types 1 and 2 share the item_select layout and differ only in the holder, which decides
     * whether a click opens an option picker or a date picker.
     */
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CaseHistoryViewHolder(m_Inflater.inflate(R.layout.item_title, parent, false));
        } else if (viewType == 1) {
            return new SelectedCaseViewHolder(m_Inflater.inflate(R.layout.item_select, parent, false));
        } else if (viewType == 2) {
            return new TimeCaseViewHolder(m_Inflater.inflate(R.layout.item_select, parent, false));
        } else if (viewType == 3) {
            return new TextHistoryViewHolder(m_Inflater.inflate(R.layout.item_textarea, parent, false));
        } else if (viewType == 4) {
            return new SelectMoreTextAreaViewHolder(m_Inflater.inflate(R.layout.item_select_more_textarea, parent, false));
        } else if (viewType == 5) {
            return new NumberViewHolder(m_Inflater.inflate(R.layout.item_number, parent, false));
        }

        // Any view type outside 0 to 5 gets the plain text row, so a bean with an unknown type
        // still binds, as an editable text field.
        return new CaseHistoryViewHolder(m_Inflater.inflate(R.layout.item_title, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so it stays correct only while
        // onCreateCustomerViewHolder builds each holder for its own view type.
        if (holder instanceof CaseHistoryViewHolder) {
            ((CaseHistoryViewHolder) holder).setContent(getItem(position), position);
        } else if (holder instanceof SelectedCaseViewHolder) {
            ((SelectedCaseViewHolder) holder).setContent(getItem(position), position);
        } else if (holder instanceof TimeCaseViewHolder) {
            ((TimeCaseViewHolder) holder).setContent(getItem(position), position);
        } else if (holder instanceof TextHistoryViewHolder) {
            ((TextHistoryViewHolder) holder).setContent(getItem(position), position);
        } else if (holder instanceof SelectMoreTextAreaViewHolder) {
            ((SelectMoreTextAreaViewHolder) holder).setContent(getItem(position), position);
        } else if (holder instanceof NumberViewHolder) {
            ((NumberViewHolder) holder).setContent(getItem(position), position);
        }
    }

    /**
     * Maps the bean's type string to a view type; for example "date" gives 2 and so a
     * TimeCaseViewHolder. The comparisons are exact and case-sensitive, and a null type matches
     * none of them.
     */
    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).getType();

        if ("text".equals(type)) {
            return 0;
        }
        if ("select".equals(type)) {
            return 1;
        }
        if ("date".equals(type)) {
            return 2;
        }
        if ("textarea".equals(type)) {
            return 3;
        }
        if ("more_textarea".equals(type)) {
            return 4;
        }
        if ("number".equals(type)) {
            return 5;
        }
        // Any other type falls back to the base adapter's view type; unless that value happens to
        // be 0 to 5, onCreateCustomerViewHolder builds a plain text row for it.
        return super.getItemViewType(position);
    }

    /**
     * 病史
     */
    protected class CaseHistoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.edt_name)
        EditText edtName;

        @BindView(R.id.tv_namet)
        TextView tvNamet;

        @BindView(R.id.edt_namet)
        EditText edtNamet;

        @BindView(R.id.tv_unit)
        TextView tvUnit;

        @BindView(R.id.rlv_unit)
        RelativeLayout rlvUnit;

        @BindView(R.id.rlv_name)
        RelativeLayout rlvName;
        /**
         * The watcher attached to edtName by the last bind; it is null until the first bind, and
         * setContent removes it before changing the text.
         */
        private TextWatcher mWatcher;

        public CaseHistoryViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class,
            // which throws if a view id is missing from the inflated layout.
            ButterKnife.bind(this, itemView);

        }

        private void setContent(CaseHistoryBean.ChildBeanX.ChildBean bean, int position) {
            // Removing the old watcher first keeps the setText calls below from firing it, which
            // would write this bean's text into the previously bound bean and its draft entry.
            edtName.removeTextChangedListener(mWatcher);
            // Concatenating with an empty string shows "null" instead of throwing when the bean
            // has no title.
            tvName.setText(bean.getTitle() + "");
            // Every text row shows the name row and hides the unit row, whatever state a recycled
            // view was left in.
            rlvName.setVisibility(View.VISIBLE);
            rlvUnit.setVisibility(View.GONE);
            // An empty check value clears the previous text, so a recycled holder does not show
            // another row's input.
            edtName.setText("");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtName.setText(bean.getCheck_value());
            }
            // The draft value wins only when the draft flag for the current case key is on and the
            // stored value is not blank; it is also copied into the bean, so the bean matches what
            // the field shows.
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    edtName.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }

            // A new watcher replaces the previous one on every bind, so an edit reaches only the
            // bean this holder shows.
            edtName.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text clears both the bean and the stored draft value, so the old value
                    // does not come back on the next bind.
                    if (!StringUtils.isEmpty(s)) {
                        bean.setCheck_value(s.toString());
                        // The draft gets the trimmed text while the bean keeps it as typed:
                        // entering " 12 " stores "12" but leaves " 12 " in the bean.
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), s.toString().trim());
                    } else {
                        bean.setCheck_value("");
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), "");
                    }
                }
            });
            itemView.setOnClickListener(view -> {

            });
        }
    }

    /**
     * 选择
     */
    protected class SelectedCaseViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_sex)
        TextView tvSex;

        @BindView(R.id.rlv_selected)
        RecyclerView rlvSelected;

        public SelectedCaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Options for the picker, refilled from the bean's value list on every click, so a new
         * picker always gets the options of the bean bound last.
         */
        private List<String> listSelectBean = new ArrayList<>();
        /**
         * The option picker built by the last click; while it is still showing, further clicks do
         * nothing, so one row never stacks two pickers.
         */
        private OptionPicker mDataSelected;
        private int mSelectedId;

        private void setContent(CaseHistoryBean.ChildBeanX.ChildBean bean, int position) {
            tvTitle.setText(bean.getTitle() + "");
            // The else branch clears text left by a recycled row when this bean has no value yet.
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                tvSex.setText(bean.getCheck_value());
            } else {
                tvSex.setText("");
            }
            // Same draft rule as the text rows: a non-blank stored value replaces both the shown
            // value and the bean's value.
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    tvSex.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }
            // The listener is replaced on every bind, so a click always acts on the bean bound
            // last.
            itemView.setOnClickListener(view -> {
                listSelectBean.clear();
                listSelectBean.addAll(bean.getValue());
                if (mDataSelected == null || !mDataSelected.isShowing()) {
                    mDataSelected = new OptionPicker(m_Activity, listSelectBean);
                    mDataSelected.setOffset(2);
                    // The picker opens on the option at index 1, and with cycling disabled its
                    // wheel stops at the ends of the list.
                    mDataSelected.setSelectedIndex(1);
                    mDataSelected.setTextSize(16);
                    mDataSelected.setCycleDisable(true);
                    mDataSelected.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            // The picked option goes to the label, the bean and the draft store;
                            // the store is written whether or not the draft flag is on, since that
                            // flag only controls restoring.
                            tvSex.setText(option);
                            bean.setCheck_value(option);
                            MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), option);
                        }
                    });
                    mDataSelected.show();
                }
            });
        }
    }

    /**
     * 时间选择
     */
    protected class TimeCaseViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_sex)
        TextView tvSex;

        /**
         * Set to a newly built picker on every click; the field only holds the last one built.
         */
        private TimePickerView mPvTime = null;

        public TimeCaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void setContent(CaseHistoryBean.ChildBeanX.ChildBean bean, int position) {
            tvTitle.setText(bean.getTitle() + "");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                tvSex.setText(bean.getCheck_value());
            } else {
                tvSex.setText("");
            }
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    tvSex.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }

            // Each click builds a fresh picker limited to dates from 100 years back up to the
            // moment of the click, so a future date cannot be picked.
            itemView.setOnClickListener(view -> {
                // Calendar.MONTH is zero-based, as is the month Calendar.set takes.
                Calendar today = Calendar.getInstance();
                int mYear = today.get(Calendar.YEAR);
                int mMonth = today.get(Calendar.MONTH);
                int mDay = today.get(Calendar.DAY_OF_MONTH);
                Calendar startDate = Calendar.getInstance();
                // For example, today 2024-03-15 gives a start of 15 March, 100 years back.
                startDate.set(mYear - 100, mMonth, mDay);
                // The type array turns on only the year, month and day wheels, so the hour, minute
                // and second wheels stay hidden.
                mPvTime = new TimePickerBuilder(m_Activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen date is kept as text in yyyy-MM-dd form, for example 15 March
                        // 2024 becomes "2024-03-15", and that text is shown, put in the bean and
                        // saved.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(date);
                        tvSex.setText("" + format);
                        bean.setCheck_value(format);
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), format);
                    }
                }).setRangDate(startDate, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .setTextColorCenter(m_Activity.getResources().getColor(R.color.theme))
                        .setTextColorOut(m_Activity.getResources().getColor(R.color.color_999999))
                        .setTitleText("")
                        .setContentTextSize(16)
                        .setTitleSize(18)
                        .setOutSideCancelable(true)
                        .isCyclic(false)
                        .setTitleColor(m_Activity.getResources().getColor(R.color.color_333333))
                        .setSubmitColor(m_Activity.getResources().getColor(R.color.theme))
                        .setCancelColor(m_Activity.getResources().getColor(R.color.theme))
                        .setSubCalSize(14)
                        .isCenterLabel(true)
                        .isDialog(false)
                        .setLineSpacingMultiplier(2f)
                        .build();
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date rather than on the row's current value.
                mPvTime.setDate(calendar);
                // The soft keyboard is hidden first so that a keyboard left open by a text row
                // does not cover the picker.
                SoftInputUtils.hideKeyboard(view);
                mPvTime.show();
            });
        }
    }

    /**
     * 文本
     */
    protected class TextHistoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.edt_content)
        EditText edtContent;
        /**
         * The watcher attached by the last bind, kept so the next bind can detach it before
         * resetting the text.
         */
        private TextWatcher mWatcher;

        public TextHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(CaseHistoryBean.ChildBeanX.ChildBean bean, int position) {
            // Detaching first means the setText calls below do not save this bean's text under the
            // previous bean's name.
            edtContent.removeTextChangedListener(mWatcher);
            tvTitle.setText(bean.getTitle() + "");
            // Reset so a recycled holder shows nothing when this bean has no value.
            edtContent.setText("");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtContent.setText(bean.getCheck_value());
            }
            // A non-blank draft value for this bean's name overrides the bean's value when the
            // draft flag is on, and is copied into the bean.
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    edtContent.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }

            // Attached only after the text is restored, so restoring does not trigger a save;
            // later edits save trimmed text to the draft, and empty text clears both bean and
            // draft.
            edtContent.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!StringUtils.isEmpty(s)) {
                        bean.setCheck_value(s.toString());
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), s.toString().trim());
                    } else {
                        bean.setCheck_value("");
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), "");
                    }

                }
            });
            itemView.setOnClickListener(view -> {

            });
        }
    }

    /**
     * 多个文本框
     */
    protected class SelectMoreTextAreaViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_add_input_area)
        TextView tvAddInputArea;

        @BindView(R.id.rlyt_title)
        RelativeLayout rlytTitle;

        @BindView(R.id.edt_content)
        EditText edtContent;

        @BindView(R.id.rlyt_delete)
        RelativeLayout rlytDelete;
        /**
         * The watcher attached by the last bind, removed at the start of the next one.
         */
        private TextWatcher mWatcher;

        public SelectMoreTextAreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(CaseHistoryBean.ChildBeanX.ChildBean bean, int position) {
            edtContent.removeTextChangedListener(mWatcher);
            // Only the row at adapter position 0 shows the title and hides the delete control;
            // every other row of this type shows delete and no title.
            if (position == 0) {
                rlytTitle.setVisibility(View.VISIBLE);
                rlytDelete.setVisibility(View.GONE);
                tvTitle.setText(bean.getTitle() + "");
            } else {
                rlytTitle.setVisibility(View.GONE);
                rlytDelete.setVisibility(View.VISIBLE);
            }

            // Cleared first so a recycled holder does not keep another row's text when this bean
            // is empty.
            edtContent.setText("");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtContent.setText(bean.getCheck_value());
            }
            // Draft restore follows the same rule as the other rows: the flag must be on and the
            // stored value non-blank.
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    edtContent.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }
            // Added after the restore so that restoring does not write back; typed text is stored
            // trimmed and empty text clears the entry.
            edtContent.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!StringUtils.isEmpty(s)) {
                        bean.setCheck_value(s.toString());
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), s.toString().trim());
                    } else {
                        bean.setCheck_value("");
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), "");
                    }

                }
            });
            // Passes the adapter position captured at this bind to the listener; with no listener
            // set, the tap is ignored.
            rlytDelete.setOnClickListener(view -> {
                if (onClickOptsListener == null) return;
                onClickOptsListener.onClickDelete(position);
            });
            // The add control reports the same bind-time position and leaves changing the list to
            // the listener.
            tvAddInputArea.setOnClickListener(view -> {
                if (onClickOptsListener == null) return;
                onClickOptsListener.onClickAdd(position);
            });
            itemView.setOnClickListener(view -> {

            });
        }
    }

    /**
     * 数字输入
     */
    protected class NumberViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_unit)
        TextView tvUnit;

        @BindView(R.id.edt_number)
        EditText edtNumber;
        /**
         * The input type the layout gave edtNumber, read once in the constructor before any bind
         * changes it, so rows with a unit can get it back.
         */
        private int mInputType;
        /**
         * The watcher attached by the last bind, detached before the text is reset.
         */
        private TextWatcher mWatcher;

        public NumberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mInputType = edtNumber.getInputType();
        }

        /**
         * Fields without a unit switch to plain text input. Fields with one get the layout's
         * input type back, so a recycled holder does not keep text input for them.
         */
        public void setContent(CaseHistoryBean.ChildBeanX.ChildBean bean, int position) {
            edtNumber.removeTextChangedListener(mWatcher);
            if (!StringUtils.isBlank(bean.getUnit())) {
                tvUnit.setText("" + bean.getUnit());//  单位
                edtNumber.setInputType(mInputType);
            } else {
                edtNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            tvName.setText(bean.getTitle() + "");
            // The hint is only set when the bean has no value: a reference value "3.5-5.5" gives
            // the hint "参考值:3.5-5.5", and no reference value gives a generic prompt.
            edtNumber.setText("");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtNumber.setText(bean.getCheck_value());
            } else {
                if (!StringUtils.isEmpty(bean.getReference_value())) {
                    edtNumber.setHint("参考值:" + bean.getReference_value());
                } else {
                    edtNumber.setHint("请输入");
                }
            }

            // A non-blank draft value replaces the shown text and the bean's value when the draft
            // flag for the current case key is on.
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    edtNumber.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }
            // Attached after the restore above, so setting the restored text does not trigger a
            // save.
            edtNumber.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This watcher saves empty text too, so clearing the field also clears the
                    // draft value.
                    bean.setCheck_value(s.toString());
                    MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), s.toString().trim());
                }
            });
        }
    }


    /**
     * Null until setOnClickOptsListener is called; the delete and add taps return early while it
     * is null.
     */
    private OnClickOptsListener onClickOptsListener;

    /**
     * Receives the adapter position of the repeatable text area row whose delete or add control
     * was tapped.
     */
    public interface OnClickOptsListener {
        void onClickDelete(int position);

        void onClickAdd(int position);
    }

    /**
     * The click lambdas read the field at tap time, so a listener set after binding also takes
     * effect for rows already shown.
     */
    public void setOnClickOptsListener(OnClickOptsListener onClickOptsListener) {
        this.onClickOptsListener = onClickOptsListener;
    }


}
