/*
 * Drives a RecyclerView form of case-history fields, with each row holding one
 * CaseHistoryBean.ChildBeanX whose type string picks one of six holder classes. getItemViewType
 * maps the type string to a view type, onCreateCustomerViewHolder maps the view type to a holder
 * and layout, and onBindCustomerViewHolder passes the item to that holder's setContent. Each
 * setContent first shows the item's check_value and may then replace it with a draft value stored
 * under the item's name for the current case key. User input is written both into the item and
 * into MyApplication.mPreferenceProvider under that case key, so the items and the draft store
 * stay in step.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.adapter.GridImageAdapter;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.FullyGridLayoutManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holders change the items they bind in place, so after editing, the adapter's item list carries
 * the values the user entered.
 */
public class CaseHistoryAdapter extends AFinalRecyclerViewAdapter<CaseHistoryBean.ChildBeanX> {
    private int mMaxSelectNum = 9;
    private int mChooseMode = PictureMimeType.ofImage();
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private String mImage;
    private int mThemeId;

    public CaseHistoryAdapter(Activity activity) {
        super(activity);
    }

    //创建看view
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {//默认视图
            return new CaseHistoryViewHolder(m_Inflater.inflate(R.layout.item_title, parent, false));
        } else if (viewType == 1) {//选择题
            return new SelectedCaseViewHolder(m_Inflater.inflate(R.layout.item_select, parent, false));
        } else if (viewType == 2) {//日期选择
            return new TimeCaseViewHolder(m_Inflater.inflate(R.layout.item_select, parent, false));
        } else if (viewType == 3) {//图片
            return new ImageViewHolder(m_Inflater.inflate(R.layout.item_image, parent, false));
        } else if (viewType == 4) {//多行文本
            return new TextHistoryViewHolder(m_Inflater.inflate(R.layout.item_textarea, parent, false));
        } else if (viewType == 5) {
            return new NumberViewHolder(m_Inflater.inflate(R.layout.item_number, parent, false));
        } else {
            return new CaseHistoryViewHolder(m_Inflater.inflate(R.layout.item_title, parent, false));
        }
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Each holder class gets the item at this position together with the position itself,
        // which its click callbacks capture.
        if (holder instanceof CaseHistoryViewHolder) {
            ((CaseHistoryViewHolder) holder).setContent(getItem(position), position);

        } else if (holder instanceof SelectedCaseViewHolder) {
            ((SelectedCaseViewHolder) holder).setContent(getItem(position), position);

        } else if (holder instanceof TimeCaseViewHolder) {
            ((TimeCaseViewHolder) holder).setContent(getItem(position), position);

        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).setContent(getItem(position), position);

        } else if (holder instanceof TextHistoryViewHolder) {
            ((TextHistoryViewHolder) holder).setContent(getItem(position), position);

        } else if (holder instanceof NumberViewHolder) {
            ((NumberViewHolder) holder).setContent(getItem(position), position);

        } else {
            ((CaseHistoryViewHolder) holder).setContent(getItem(position), position);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching calls equals on the constant, so a null type falls through to the base view
        // type instead of throwing. Both "image" and "images" use the photo row; for example,
        // "images" gives 3.
        String type = getItem(position).getType();
        if ("text".equals(type)) {//默认视图
            return 0;
        } else if ("select".equals(type)) {//选择
            return 1;

        } else if ("date".equals(type)) {//日期
            return 2;
        } else if ("image".equals(type) || "images".equals(type)) {//图片
            return 3;
        } else if ("textarea".equals(type)) {//多行文本
            return 4;
        } else if ("number".equals(type)) {//数字
            return 5;
        }
        return super.getItemViewType(position);
    }

    /**
     * Single-line text row that holds two layouts in one view. rlvName holds the input when the
     * item has no unit, and rlvUnit holds a second input plus the unit text when it has one; only
     * one of them is visible per bind.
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
        @BindView(R.id.rlv_remark)
        RelativeLayout rlvRemark;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        /**
         * The watcher last added to whichever input was used. It is removed from both inputs at
         * the next bind.
         */
        private TextWatcher mWatcher;

        public CaseHistoryViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        //默认list
        private void setContent(CaseHistoryBean.ChildBeanX bean, int position) {
            // The old watcher must be removed before any setText below. On a recycled holder it
            // would otherwise write the new row's text into the previous item and its draft entry.
            edtName.removeTextChangedListener(mWatcher);
            edtNamet.removeTextChangedListener(mWatcher);
            String unit = bean.getUnit();
            // The unit decides the layout: an empty unit shows only rlvName, and any other value
            // shows only rlvUnit with the unit beside the input.
            if (StringUtils.isEmpty(unit)) {//无单位
                rlvName.setVisibility(View.VISIBLE);
                rlvUnit.setVisibility(View.GONE);
                tvName.setText("" + bean.getTitle());
                if (!StringUtils.isEmpty(bean.getRemark())) {//备注
                    rlvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(bean.getRemark());
                } else {
                    rlvRemark.setVisibility(View.GONE);
                }
                // The text is cleared first so a recycled input never keeps the previous row's
                // value. A hint is used only when there is no value: the reference value first,
                // otherwise the generic prompt.
                edtName.setText("");
                if (!StringUtils.isEmpty(bean.getCheck_value())) {
                    edtName.setText(bean.getCheck_value());
                } else if (!StringUtils.isEmpty(bean.getReference_value())) {//参考值
                    edtName.setHint("参考值:" + bean.getReference_value());
                } else {
                    edtName.setHint("请输入");
                }
                // A draft takes precedence over the item's own value, but only when the draft flag
                // for the current case key is on and the stored text is not blank. The item is
                // updated too, so it matches what the input shows.
                if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                    if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                        bean.setCheck_value(MyApplication.mPreferenceProvider.
                                getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                        edtName.setText(MyApplication.mPreferenceProvider.
                                getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    }
                }
                // A new watcher is added on every bind after the earlier one is removed. Each
                // edit saves the trimmed text to the draft store, while the item keeps the
                // untrimmed text.
                edtName.addTextChangedListener(mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        bean.setCheck_value(editable.toString());
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), editable.toString().trim());
                    }
                });
            } else {
                rlvUnit.setVisibility(View.VISIBLE);
                rlvName.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(bean.getRemark())) {//备注
                    rlvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(bean.getRemark());
                } else {
                    rlvRemark.setVisibility(View.GONE);
                }
                tvNamet.setText("" + bean.getTitle());
                tvUnit.setText("" + unit);
                // Same clearing, hint and draft order as the no-unit branch, applied to edtNamet.
                edtNamet.setText("");
                if (!StringUtils.isEmpty(bean.getCheck_value())) {
                    edtNamet.setText(bean.getCheck_value());
                } else if (!StringUtils.isEmpty(bean.getReference_value())) {//参考值
                    edtNamet.setHint("参考值:" + bean.getReference_value());
                } else {
                    edtNamet.setHint("请输入");
                }
                if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                    if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                        bean.setCheck_value(MyApplication.mPreferenceProvider.
                                getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                        edtNamet.setText(MyApplication.mPreferenceProvider.
                                getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    }
                }
                // Here the watcher goes on edtNamet, so mWatcher points at the input that is
                // visible for this item.
                edtNamet.addTextChangedListener(mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        bean.setCheck_value(editable.toString());
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), editable.toString().trim());
                    }
                });
            }


            // The listener reads the item again through getItem(position), using the position
            // captured at bind time. Rows without show_child return at once.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String show_child = getItem(position).getShow_child();
                    if (StringUtils.isEmpty(show_child)) {//无显示
                        return;
                    }

                }
            });
        }
    }

    /**
     * Pick-one row. A tap opens an option picker over the item's values, and a nested list of
     * child entries is shown only while the chosen value equals the first child's show_value.
     */
    protected class SelectedCaseViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.rlv_selected)
        RecyclerView rlvSelected;
        /**
         * Picker labels, refilled from the item's values on each bind so a recycled holder does
         * not show the previous row's options.
         */
        private List<String> listSelectBean = new ArrayList<>();
        /**
         * Kept so that a second tap while the picker is open does not stack another picker.
         */
        private OptionPicker mDataSelected;
        /**
         * Assigned only on binds where the item has children, and the picker callback and draft
         * restore use it only in that case.
         */
        private SelectedAdapter selectedAdapter;
        private int mSelectedId;

        public SelectedCaseViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        //选择adapter
        private void setContent(CaseHistoryBean.ChildBeanX bean, int position) {
            // A new SelectedAdapter is built on every bind that has children, and it is wired to
            // edit the item's own child list. The nested list starts hidden until the value checks
            // below decide whether to show it.
            List<CaseHistoryBean.ChildBeanX.ChildBean> child = bean.getChild();
            if (child.size() > 0) {
                rlvSelected.setLayoutManager(new LinearLayoutManager(m_Activity));
                selectedAdapter = new SelectedAdapter(m_Activity);
                rlvSelected.setAdapter(selectedAdapter);
                selectedAdapter.setOnClickOptsListener(new SelectedAdapter.OnClickOptsListener() {
                            @Override
                            public void onClickAdd(int position) {
                                // Add puts in an empty copy of the first child, so the first
                                // entry keeps its value and each entry is edited on its own.
                                CaseHistoryBean.ChildBeanX.ChildBean childBean = JSONUtils.jsonString2Bean(JSONUtils.toJsonString(child.get(0)), CaseHistoryBean.ChildBeanX.ChildBean.class);
                                childBean.setCheck_value("");
                                child.add(childBean);
                                selectedAdapter.refreshList(child);
                            }

                            @Override
                            public void onClickDelete(int position) {
                                // This position is the one the SelectedAdapter reports, not the
                                // row's binding position. The entry at that index is dropped from
                                // the item's child list, and the list is redrawn.
                                CaseHistoryBean.ChildBeanX.ChildBean childBean = child.get(position);
                                child.remove(childBean);
                                selectedAdapter.refreshList(child);
                            }
                        }
                );

                rlvSelected.setVisibility(View.GONE);
            } else {
                rlvSelected.setVisibility(View.GONE);
            }
            // The value text starts from the item's check_value and is cleared when that value is
            // empty, so a recycled holder shows no leftover choice.
            if (!StringUtils.isEmpty(bean.getCheck_value())) {//点选值
                tvSex.setText(bean.getCheck_value());
            } else {
                tvSex.setText("");
            }
            tvTitle.setText("" + bean.getTitle());
            List<String> value = bean.getValue();
            // Clearing before refilling keeps the picker's labels equal to this item's values.
            // Each value is turned into a string, so a null entry becomes the text null.
            if (listSelectBean.size() > 0) listSelectBean.clear();
            for (int i = 0; i < value.size(); i++) {
                listSelectBean.add("" + bean.getValue().get(i));//被选择的
            }
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.
                        getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    tvSex.setText(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    //设置隐藏页面
                    if (child.size() > 0) {
                        // Here the trimmed text is compared, while a live pick compares the picked
                        // label as it is. For example, if the first child's show_value is X, a
                        // stored draft of X opens the nested list on bind.
                        String trim = tvSex.getText().toString().trim();
                        if (trim.equals(child.get(0).getShow_value())) {
                            selectedAdapter.refreshList(child);
                            rlvSelected.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new picker is built on every tap unless one is already showing, so it
                    // always reflects the current listSelectBean.
                    if (mDataSelected == null || !mDataSelected.isShowing()) {
                        mDataSelected = new OptionPicker(m_Activity, listSelectBean);
                        // The wheel opens on index 1, and because cycling is disabled it does not
                        // wrap from the last option to the first.
                        mDataSelected.setOffset(2);
                        mDataSelected.setSelectedIndex(1);
                        mDataSelected.setTextSize(16);
                        mDataSelected.setCycleDisable(true);
                        mDataSelected.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                // A pick updates the shown text, the draft store and, after the
                                // visibility check, the item's check_value. Picking any value
                                // other than the first child's show_value hides the nested list
                                // again.
                                tvSex.setText(item);
                                MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), item);
                                if (child.size() > 0) {
                                    if (item.equals(child.get(0).getShow_value())) {
                                        rlvSelected.setVisibility(View.VISIBLE);
                                        selectedAdapter.refreshList(child);
                                    } else {
                                        rlvSelected.setVisibility(View.GONE);
                                    }
                                }
                                bean.setCheck_value(item);
                            }
                        });
                        mDataSelected.show();
                    }

                }

            });


        }
    }

    /**
     * Date row. It shows the stored date text and, on tap, opens a picker with year, month and day
     * wheels, limited to the last hundred years up to today.
     */
    protected class TimeCaseViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        /**
         * Rebuilt on each tap, so it never carries over a previous row's selection.
         */
        private TimePickerView mPvTime = null;

        public TimeCaseViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

        }

        //日期adapter
        private void setContent(CaseHistoryBean.ChildBeanX bean, int position) {
            // The display follows the same order as the text rows: the item's value first, then a
            // non-blank draft when the draft flag is on.
            tvTitle.setText("" + bean.getTitle());
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                tvSex.setText(bean.getCheck_value());
            } else {
                tvSex.setText("");
            }
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    tvSex.setText(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedDate only supplies today's year, month and day for the start bound;
                    // the picker is not opened on it.
                    Calendar selectedDate = Calendar.getInstance();//系统当前时间
                    Calendar startDate = Calendar.getInstance();
                    int year = selectedDate.get(Calendar.YEAR);
                    // Calendar months start at 0, and set takes the same 0-based month. For
                    // example, from 2020-03-15 (MONTH 2) the start becomes
                    // 1920-03-15.
                    int month = selectedDate.get(Calendar.MONTH);
                    int day = selectedDate.get(Calendar.DAY_OF_MONTH);
                    startDate.set(year - 100, month, day);
                    // The range ends at the current instant, so future dates cannot be picked.
                    // Only the year, month and day wheels are enabled, and setDate below opens the
                    // picker on today rather than on the stored date.
                    mPvTime = new TimePickerBuilder(m_Activity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The picked date is formatted as year-month-day with zero padding,
                            // for example 2020-03-15. That string is what the row shows, what the
                            // item keeps and what the draft store saves.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String format = simpleDateFormat.format(date);
                            tvSex.setText("" + format);
                            bean.setCheck_value(format);
                            MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), format);
                        }
                    })
                            .setRangDate(startDate, Calendar.getInstance())
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .setTextColorCenter(m_Activity.getResources().getColor(R.color.theme))//设置选中项的颜色
                            .setTextColorOut(m_Activity.getResources().getColor(R.color.color_999999))//设置没有被选中项的颜色
                            .setTitleText("")
                            .setContentTextSize(16)
                            .setTitleSize(18)
                            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(false)//是否循环滚动
                            .setTitleColor(m_Activity.getResources().getColor(R.color.color_333333))//标题文字颜色
                            .setSubmitColor(m_Activity.getResources().getColor(R.color.theme))//确定按钮文字颜色
                            .setCancelColor(m_Activity.getResources().getColor(R.color.theme))//取消按钮文字颜色
                            .setSubCalSize(14)
                            .isCenterLabel(true)
                            .isDialog(false)
                            .setLineSpacingMultiplier(2f)
                            .build();
                    mPvTime.setDate(Calendar.getInstance());//系统时间
                    // The keyboard is hidden before the picker is shown, so a focused input in
                    // another row does not stay open over it.
                    SoftInputUtils.hideKeyboard(v);
                    mPvTime.show();

                }
            });

        }


    }

    /**
     * Photo row. It shows the item's pictures in a three-column grid, passes the add action on to
     * the adapter's item click listener, and rewrites the stored list after a deletion.
     */
    protected class ImageViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlv_photo)
        CustomRecyclerView rlvPhoto;

        public ImageViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

        }

        //图片adapter
        private void setContent(CaseHistoryBean.ChildBeanX bean, int position) {
            tvName.setText("" + bean.getTitle());
            // A new grid manager and a new GridImageAdapter are made on each bind, so a recycled
            // holder never shows the previous row's photos.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(m_Activity, 3, GridLayoutManager.VERTICAL, false);
            rlvPhoto.setLayoutManager(manager);
            GridImageAdapter mAdapter = new GridImageAdapter(m_Activity, new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // The listener receives the grid view, the row position and the item. When no
                    // listener is set, the add action does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(rlvPhoto, position, bean);
                    }
                }

                @Override
                public void onDelPicClick() {
                    // Rebuilds check_value by joining imgList with commas, then stores the same
                    // string as the draft. For example, [a.jpg, b.jpg, c.jpg] gives
                    // a.jpg,b.jpg,c.jpg, and an empty list gives empty text.
                    List<String> imgList = bean.getImgList();
                    String singleCode = "";
                    for (int i = 0; i < imgList.size(); i++) {
                        if (i == 0) {
                            singleCode = imgList.get(i);
                        } else {
                            singleCode = singleCode + "," + imgList.get(i);
                        }
                    }
                    bean.setCheck_value(singleCode);
                    MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), singleCode);

                }
            });
            rlvPhoto.setAdapter(mAdapter);
            List<String> mImages = new ArrayList<>();
            // Unlike the other rows, the item's own value takes precedence and is copied into the
            // draft store. The draft is read back only when the item has no value, and the draft
            // flag is not checked.
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), bean.getCheck_value());
                if (!StringUtils.isEmpty(bean.getCheck_value())) {
                    // The comma list is split into paths; for example, a.jpg,b.jpg gives two
                    // entries.
                    String[] image = bean.getCheck_value().split(",");
                    for (int i = 0; i < image.length; i++) {
                        mImages.add(image[i]);
                    }
                }

            } else {
                // For example, an item with no value and a stored a.jpg,b.jpg gets that string as
                // its value and two grid entries.
                String cache = MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName());
                if (!StringUtils.isBlank(cache)) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    String[] image = cache.split(",");
                    for (int i = 0; i < image.length; i++) {
                        mImages.add(image[i]);
                    }
                }
            }

            // The parsed list is saved on the item before it is given to the grid, and
            // onDelPicClick reads the item's list.
            bean.setImgList(mImages);
            mAdapter.setList(bean.getImgList());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row reports the row view, while the add action reports the grid
                    // view. Both pass the same position and item.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });

        }


    }

    /**
     * Multi-line text row. Clearing the text empties both the item's value and the saved draft
     * text in the store.
     */
    protected class TextHistoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.edt_content)
        EditText edtContent;
        /**
         * Last watcher added to edtContent. It is removed at the start of the next bind, before
         * any text is set.
         */
        private TextWatcher mWatcher;

        public TextHistoryViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        //多行文本
        private void setContent(CaseHistoryBean.ChildBeanX bean, int position) {
            // Removed first so that setting the bound text below does not fire the previous row's
            // watcher and write into that row's item and draft entry.
            edtContent.removeTextChangedListener(mWatcher);
            tvTitle.setText("" + bean.getTitle());
            // There is no hint fallback here, so an item with no value shows an empty field unless
            // a draft replaces it.
            edtContent.setText("");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtContent.setText(bean.getCheck_value());
            }
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                // A non-blank draft overrides the item's value only when the draft flag for the
                // current case key is on. A blank draft leaves the item's value in place.
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    edtContent.setText(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }

            edtContent.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A cleared field saves empty text to the draft store, so the old draft is
                    // not brought back on the next bind.
                    if (!StringUtils.isEmpty(editable)) {
                        bean.setCheck_value(editable.toString());
                        // Non-empty text is kept untrimmed on the item but trimmed in the store;
                        // for example, " ab " saves ab.
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), editable.toString().trim());
                    } else {
                        bean.setCheck_value("");
                        MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), "");
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Number row: an input with a unit label, whose input type depends on whether the item has a
     * unit.
     */
    protected class NumberViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.edt_number)
        EditText edtNumber;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        /**
         * Input type from the layout, captured once in the constructor before any bind changes it,
         * so it can be restored for rows with a unit.
         */
        private int mInputType;
        private TextWatcher mWatcher;

        public NumberViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            mInputType = edtNumber.getInputType();
        }

        //数字
        public void setContent(CaseHistoryBean.ChildBeanX bean, int position) {
            edtNumber.removeTextChangedListener(mWatcher);
            if (!StringUtils.isBlank(bean.getUnit())) {
                tvUnit.setText("" + bean.getUnit());
                edtNumber.setInputType(mInputType);
            } else {
                // The layout's input type is restored for rows with a unit, so a recycled holder
                // does not keep text input for them.
                edtNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            tvName.setText("" + bean.getTitle());
            // The input is cleared first, then filled from the item's value or given a hint: the
            // reference value when there is one, otherwise the generic prompt, as in the text row.
            edtNumber.setText("");
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtNumber.setText(bean.getCheck_value());
            } else if (!StringUtils.isEmpty(bean.getReference_value())) {//参考值
                edtNumber.setHint("参考值:" + bean.getReference_value());
            } else {
                edtNumber.setHint("请输入");
            }
            // A non-blank draft for this item's name replaces the item's value when the draft flag
            // for the case key is on.
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()))) {
                    bean.setCheck_value(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                    edtNumber.setText(MyApplication.mPreferenceProvider.
                            getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }

            // As in the other text rows, a new watcher replaces the previous one on every bind. The
            // trimmed text is saved to the draft store.
            edtNumber.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    bean.setCheck_value(editable.toString());
                    MyApplication.mPreferenceProvider.setCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName(), editable.toString().trim());
                }
            });

        }
    }
}
