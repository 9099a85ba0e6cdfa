/*
 * Displays a record's fields as rows and picks one of six holder classes from each item's type
 * string. getItemViewType maps the type to a number from 0 to 5, and onCreateCustomerViewHolder
 * turns that number into a holder with its layout. onBindCustomerViewHolder then calls setContent
 * on the holder chosen by its class, so all three methods must change together. Four of the
 * holders colour the title and value red when is_normal is not blank, and they join check_value,
 * is_normal and is_sex into the value text. The image holder parses check_value into a photo grid,
 * and the select holder can show a nested list of child options.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.adapter.GridImageDetailAdapter;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.FullyGridLayoutManager;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人病历列表
 */
public class CaseHistoryDetailAdapter extends AFinalRecyclerViewAdapter<CaseHistoryBean.ChildBeanX> {

    private int mMaxSelectNum = 9;
    private int mChooseMode = PictureMimeType.ofImage();
    private String mImage;
    private int mThemeId;
    private List<LocalMedia> mSelectList = new ArrayList<>();

    public CaseHistoryDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The numbers must match getItemViewType: 0 text, 1 select, 2 date, 3 image, 4 textarea;
        // every other value gets a NumberViewHolder, including 5 for num and whatever the base
        // class returns for an unknown type.
        if (viewType == 0) {
            return new CaseHistoryViewHolder(m_Inflater.inflate(R.layout.item_title_detail, parent, false));
        } else if (viewType == 1) {
            return new SelectedCaseViewHolder(m_Inflater.inflate(R.layout.item_select_detail, parent, false));
        } else if (viewType == 2) {
            // Date rows reuse the select layout, which is why TimeCaseViewHolder binds the same
            // tv_title and tv_sex ids as SelectedCaseViewHolder, without its nested list.
            return new TimeCaseViewHolder(m_Inflater.inflate(R.layout.item_select_detail, parent, false));
        } else if (viewType == 3) {
            return new ImageViewHolder(m_Inflater.inflate(R.layout.item_image_detail, parent, false));
        } else if (viewType == 4) {
            return new TextHistoryViewHolder(m_Inflater.inflate(R.layout.item_textarea_detail, parent, false));
        } else {
            return new NumberViewHolder(m_Inflater.inflate(R.layout.item_number_detail, parent, false));
        }
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type; the holder classes do not extend
        // one another, so the order of the checks does not matter, and a holder that matches none
        // of them is left unbound.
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
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).getType();
        // Calling equals on the literal means a null type matches no branch and falls through to
        // the base class instead of throwing.
        if ("text".equals(type)) {
            return 0;
        } else if ("select".equals(type)) {
            return 1;
        } else if ("date".equals(type)) {
            return 2;
        } else if ("image".equals(type)) {
            return 3;
        } else if ("textarea".equals(type)) {
            return 4;
        } else if ("num".equals(type)) {
            return 5;
        }

        // An unrecognised type gets the base class's view type; unless that value is between 0 and
        // 4, onCreateCustomerViewHolder shows the row as a number row.
        return super.getItemViewType(position);
    }

    /**
     * 数字类型
     */
    protected class NumberViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.edt_number)
        TextView edtNumber;
        @BindView(R.id.tv_unit)
        TextView tvUnit;

        private final ColorStateList mNameColors;
        private final ColorStateList mValueColors;

        public NumberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These colours are captured in the constructor, before any bind can turn the text
            // red, so setContent can restore the layout's own colours when the holder is recycled
            // for a normal value.
            mNameColors = tvName.getTextColors();
            mValueColors = edtNumber.getTextColors();

        }

        /**
         * Shows a number field; the value line is value, is_normal and is_sex joined with no
         * separator, and a null part is left out.
         */
        public void setContent(CaseHistoryBean.ChildBeanX item, int position) {
            // As in every holder of this adapter, prefixing an empty string turns a null title
            // into the word null rather than throwing.
            tvName.setText("" + item.getTitle());

            //不为null代表非正常值
            if (!StringUtils.isBlank(item.getIs_normal())){
                // Red marks an abnormal value; a normal row gets the default colours back.
                tvName.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                edtNumber.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvName.setTextColor(mNameColors);
                edtNumber.setTextColor(mValueColors);
            }

            // An empty value clears the previous text on a recycled holder.
            if (!StringUtils.isEmpty(item.getCheck_value())) {
                // For example, check_value 5.2 with is_normal H and is_sex null shows as 5.2H, and
                // that non-blank is_normal has already turned both texts red above.
                edtNumber.setText((item.getCheck_value()+StringUtils.orEmpty(item.getIs_normal())+StringUtils.orEmpty(item.getIs_sex())));
            } else {
                edtNumber.setText("");
            }

        }
    }

    /**
     * 文本域类型
     */
    protected class TextHistoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.edt_content)
        TextView edtContent;

        public TextHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(CaseHistoryBean.ChildBeanX item, int position) {
            tvTitle.setText("" + item.getTitle());
            // Text-area rows show check_value as stored, with no is_normal or is_sex suffix and no
            // red colouring, and they clear the field when the value is empty so a recycled holder
            // drops its old text.
            if (!StringUtils.isEmpty(item.getCheck_value())) {
                edtContent.setText(item.getCheck_value());
            } else {
                edtContent.setText("");
            }

        }
    }

    /**
     * 图片类型
     */
    protected class ImageViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlv_photo)
        CustomRecyclerView rlvPhoto;


        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(CaseHistoryBean.ChildBeanX item, int position) {

            tvName.setText("" + item.getTitle());

            // A new four-column layout manager and a new GridImageDetailAdapter are set on every
            // bind, so a recycled row starts from an empty grid instead of the previous item's
            // photos.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(m_Activity, 4, GridLayoutManager.VERTICAL, false);
            rlvPhoto.setLayoutManager(manager);
            final GridImageDetailAdapter adapter = new GridImageDetailAdapter(m_Activity);
            rlvPhoto.setAdapter(adapter);
            List<String> list = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getCheck_value())) {
                // The cleaned string is written back into the item, so binding the same item again
                // strips nothing more; for example ["a.jpg","b.jpg"] becomes a.jpg,b.jpg and
                // yields two paths.
                item.setCheck_value(item.getCheck_value().replace("[","").replace("]","").replace("\"",""));
                // Checked again because a value such as [] becomes empty once the brackets are
                // removed, which leaves the list empty.
                if (!StringUtils.isEmpty(item.getCheck_value())){
                    // String.split keeps inner empty entries and drops trailing ones, and spaces
                    // are not trimmed, so a,,b gives three paths, a,b, gives two, and a, b keeps
                    // the leading space.
                    String[] datas = item.getCheck_value().split(",");
                    for (int i = 0; i < datas.length ; i++) {
                        list.add(datas[i]);
                    }
                }
            }

            // The item keeps the parsed list and the grid is filled from item.getImgList(), so
            // both see the same paths; an empty list hides the whole grid instead of showing an
            // empty one.
            item.setImgList(list);
            if (list.size() == 0) {
                rlvPhoto.setVisibility(View.GONE);
            } else {
                adapter.setList(item.getImgList());
                rlvPhoto.setVisibility(View.VISIBLE);
            }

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

        private TimePickerView mPvTime = null;
        private final ColorStateList mTitleColors;
        private final ColorStateList mValueColors;

        public TimeCaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These colours are saved before any bind, for the same reason as in NumberViewHolder,
            // so normal dates go back to the layout's colours.
            mTitleColors = tvTitle.getTextColors();
            mValueColors = tvSex.getTextColors();
        }

        private void setContent(CaseHistoryBean.ChildBeanX item, int position) {
            tvTitle.setText("" + item.getTitle());
            //不为null代表非正常值
            if (!StringUtils.isBlank(item.getIs_normal())){
                tvTitle.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                tvSex.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvTitle.setTextColor(mTitleColors);
                tvSex.setTextColor(mValueColors);
            }

            // The date is the stored check_value text with is_normal and is_sex appended; nothing
            // here parses or reformats it.
            if (!StringUtils.isEmpty(item.getCheck_value())) {
                tvSex.setText((item.getCheck_value()+StringUtils.orEmpty(item.getIs_normal())+StringUtils.orEmpty(item.getIs_sex())));
            } else {
                tvSex.setText("");
            }

        }

    }

    /**
     * 下拉类型
     */
    protected class SelectedCaseViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.rlv_selected)
        RecyclerView rlvSelected;

        private SelectedDetailAdapter selectedAdapter;
        private int mSelectedId;
        private OptionPicker mDataSelected;
        private List<String> listSelectBean = new ArrayList<>();
        private final ColorStateList mTitleColors;
        private final ColorStateList mValueColors;

        public SelectedCaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTitleColors = tvTitle.getTextColors();
            mValueColors = tvSex.getTextColors();
        }

        private void setContent(final CaseHistoryBean.ChildBeanX item, final int position) {
            // getChild() is used without a null check, so every select item must carry a child
            // list, which may be empty.
            final List<CaseHistoryBean.ChildBeanX.ChildBean> child = item.getChild();
            if (child.size() > 0) {
                rlvSelected.setLayoutManager(new LinearLayoutManager(m_Activity));
                // Each bind with children gets a fresh nested adapter and starts with the list
                // hidden, so a recycled row never shows the previous item's options; the check at
                // the end decides whether the list appears.
                selectedAdapter = new SelectedDetailAdapter(m_Activity);
                rlvSelected.setAdapter(selectedAdapter);
                rlvSelected.setVisibility(View.GONE);
            } else {
                // The list is also hidden when there are no children, so a recycled holder that
                // showed a nested list for another item does not keep it.
                rlvSelected.setVisibility(View.GONE);
            }

            tvTitle.setText("" + item.getTitle());

            //不为null代表非正常值
            if (!StringUtils.isBlank(item.getIs_normal())){
                tvTitle.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                tvSex.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvTitle.setTextColor(mTitleColors);
                tvSex.setTextColor(mValueColors);
            }

            if (!StringUtils.isEmpty(item.getCheck_value())) {
                tvSex.setText((item.getCheck_value()+StringUtils.orEmpty(item.getIs_normal())+StringUtils.orEmpty(item.getIs_sex())));
            } else {
                tvSex.setText("");
            }

            //显示内部选择项
            if (child.size()>0 && child.get(0)!=null && !StringUtils.isEmpty(item.getCheck_value()) && item.getCheck_value().equals(child.get(0).getShow_value())){
                // This line runs only when child is non-empty, so selectedAdapter was set by this
                // same bind. The raw check_value is compared, not the suffixed text: check_value
                // yes with child 0's show_value yes shows every child in the nested list, while no
                // keeps the list hidden.
                rlvSelected.setVisibility(View.VISIBLE);
                selectedAdapter.refreshList(child);
            }

        }
    }

    /**
     * 文本类型
     */
    protected class CaseHistoryViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.edt_name)
        TextView edtName;

        private final ColorStateList mNameColors;
        private final ColorStateList mValueColors;

        public CaseHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These colours are saved from the layout before any red is applied, so a normal value
            // restores them on a recycled row.
            mNameColors = tvName.getTextColors();
            mValueColors = edtName.getTextColors();
        }

        private void setContent(CaseHistoryBean.ChildBeanX item, int position) {
            tvName.setText("" + item.getTitle());
            //不为null代表非正常值
            if (!StringUtils.isBlank(item.getIs_normal())){
                tvName.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                edtName.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvName.setTextColor(mNameColors);
                edtName.setTextColor(mValueColors);
            }
            // Text rows build the value line like number rows, with check_value followed by
            // is_normal and is_sex, and clear it when check_value is empty.
            if (!StringUtils.isEmpty(item.getCheck_value())) {
                edtName.setText((item.getCheck_value()+StringUtils.orEmpty(item.getIs_normal())+StringUtils.orEmpty(item.getIs_sex())));
            } else {
                edtName.setText("");
            }

        }
    }
}
