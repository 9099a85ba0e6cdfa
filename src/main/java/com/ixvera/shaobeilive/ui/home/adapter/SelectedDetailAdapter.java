/*
 * Renders the child fields of a case-history record as a mixed RecyclerView list. getItemViewType
 * turns each item's type string into a number from 0 to 4, and onCreateCustomerViewHolder inflates
 * the matching layout and holder. onBindCustomerViewHolder then dispatches by holder class to that
 * holder's setContent. Four of the holders show a title plus a value built from check_value,
 * is_normal and is_sex, and they turn red when is_normal is not blank. The multi-textarea holder
 * instead shows an editor that can be filled from a saved case draft read through
 * MyApplication.mPreferenceProvider.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * m_Inflater, m_Activity, getItem and the base view type come from AFinalRecyclerViewAdapter. This
 * class adds only the type mapping and the row holders.
 */
public class SelectedDetailAdapter extends AFinalRecyclerViewAdapter<CaseHistoryBean.ChildBeanX.ChildBean> {

    public SelectedDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The numbers must match getItemViewType: 0 is text, 1 select, 2 date and 3 textarea. Any
        // other value, including 4 for more_textarea, falls to the last branch.
        if (viewType == 0) {
            return new CaseHistoryViewHolder(m_Inflater.inflate(R.layout.item_title_detail, parent, false));
        } else if (viewType == 1) {
            // select and date rows share item_select_detail but get different holder classes, so
            // onBindCustomerViewHolder can still tell them apart.
            return new SelectedCaseViewHolder(m_Inflater.inflate(R.layout.item_select_detail, parent, false));
        } else if (viewType == 2) {
            return new TimeCaseViewHolder(m_Inflater.inflate(R.layout.item_select_detail, parent, false));
        } else if (viewType == 3) {
            return new TextHistoryViewHolder(m_Inflater.inflate(R.layout.item_textarea_detail, parent, false));
        } else {
            return new SelectMoreTextAreaViewHolder(m_Inflater.inflate(R.layout.item_select_more_textarea, parent, false));
        }
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type. A holder of any class not listed
        // here is left as it was.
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
        }
    }

    /**
     * Maps the item's field type to the view type used in onCreateCustomerViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // The bean at this position must not be null, since its type is read with no check.
        CaseHistoryBean.ChildBeanX.ChildBean bean = getItem(position);
        final String type = bean.getType();
        int finalType;
        // Calling equals on the literal means a null type matches none of the strings and falls
        // through to the base class's view type. For example, type "date" gives 2, which becomes a
        // TimeCaseViewHolder.
        if ("text".equals(type)) {
            finalType = 0;
        } else if ("select".equals(type)) {
            finalType = 1;
        } else if ("date".equals(type)) {
            finalType = 2;
        } else if ("textarea".equals(type)) {
            finalType = 3;
        } else if ("more_textarea".equals(type)) {
            finalType = 4;
        } else {
            // Whatever the base class returns goes to onCreateCustomerViewHolder, where any value
            // outside 0 to 3 produces a SelectMoreTextAreaViewHolder.
            finalType = super.getItemViewType(position);
        }
        return finalType;
    }

    /**
     * Row for "text" items: the title goes in tvName and the formatted value in edtName.
     */
    protected class CaseHistoryViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.edt_name)
        TextView edtName;
        private ColorStateList nameColors;
        private ColorStateList valueColors;

        public CaseHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The colours are read before any setContent call, so they are the layout's own.
            // setContent puts them back when a recycled row that was last shown red is bound to a
            // normal item.
            nameColors = tvName.getTextColors();
            valueColors = edtName.getTextColors();
        }

        private void setContent(final CaseHistoryBean.ChildBeanX.ChildBean bean, final int position) {

            // Appending "" makes a null title show as the text "null".
            tvName.setText(bean.getTitle() + "");
            // When is_normal is blank, the colours captured when the holder was created are
            // restored.
            if (!StringUtils.isBlank(bean.getIs_normal())) {
                tvName.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                edtName.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvName.setTextColor(nameColors);
                edtName.setTextColor(valueColors);
            }
            // Value, is_normal and is_sex are joined with no separator; for example "5" + "↑" + ""
            // shows "5↑". A null is_normal or is_sex is left out. When check_value is empty, the
            // value is cleared.
            if (!StringUtils.isEmpty(bean.getCheck_value())) edtName.setText(bean.getCheck_value() + StringUtils.orEmpty(bean.getIs_normal()) + StringUtils.orEmpty(bean.getIs_sex()));
            else edtName.setText("");

        }
    }

    /**
     * Row for "select" items. The title and value are shown with the same colour and text rules as
     * CaseHistoryViewHolder.
     */
    protected class SelectedCaseViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.rlv_selected)
        RecyclerView rlvSelected;
        private SelectedDetailAdapter selectedAdapter;
        private int mSelectedId  ;
        private OptionPicker mDataSelected;
        private List<String> listSelectBean = new ArrayList<>();
        private ColorStateList titleColors;
        private ColorStateList sexColors;

        public SelectedCaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The default colours are captured here for the same recycling reason as in
            // CaseHistoryViewHolder.
            titleColors = tvTitle.getTextColors();
            sexColors = tvSex.getTextColors();
        }

        private void setContent(final CaseHistoryBean.ChildBeanX.ChildBean bean, final int position) {
            tvTitle.setText(bean.getTitle() + "");

            // Both views go red whenever is_normal is not blank. Otherwise the saved defaults
            // return, so no colour carries over between recycled rows.
            if (!StringUtils.isBlank(bean.getIs_normal())) {
                tvTitle.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                tvSex.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvTitle.setTextColor(titleColors);
                tvSex.setTextColor(sexColors);
            }
            // Colour and text are decided separately, so an empty check_value blanks the value
            // even when is_normal has already turned the row red.
            if (!StringUtils.isEmpty(bean.getCheck_value())) tvSex.setText(bean.getCheck_value() + StringUtils.orEmpty(bean.getIs_normal()) + StringUtils.orEmpty(bean.getIs_sex()));
            else tvSex.setText("");

        }
    }

    /**
     * Row for "date" items, built on the same item_select_detail layout. It shows the stored value
     * as plain text, using the same rules as SelectedCaseViewHolder.
     */
    protected class TimeCaseViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sex)
        TextView tvSex;

        private TimePickerView mPvTime = null;
        private ColorStateList titleColors;
        private ColorStateList sexColors;

        public TimeCaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            titleColors = tvTitle.getTextColors();
            sexColors = tvSex.getTextColors();
        }

        private void setContent(final CaseHistoryBean.ChildBeanX.ChildBean bean, final int position) {
            tvTitle.setText(bean.getTitle() + "");

            // For example, is_normal "↑" paints the title and value red, while a null or blank
            // is_normal restores the captured colours.
            if (!StringUtils.isBlank(bean.getIs_normal())) {
                tvTitle.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                tvSex.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvTitle.setTextColor(titleColors);
                tvSex.setTextColor(sexColors);
            }
            if (!StringUtils.isEmpty(bean.getCheck_value())) tvSex.setText(bean.getCheck_value() + StringUtils.orEmpty(bean.getIs_normal()) + StringUtils.orEmpty(bean.getIs_sex()));
            else tvSex.setText("");

        }
    }

    /**
     * Row for "textarea" items, inflated from item_textarea_detail, with the same colour and value
     * rules as the other read-only rows.
     */
    protected class TextHistoryViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.edt_content)
        TextView edtContent;
        private ColorStateList titleColors;
        private ColorStateList contentColors;

        public TextHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            titleColors = tvTitle.getTextColors();
            contentColors = edtContent.getTextColors();
        }

        private void setContent(final CaseHistoryBean.ChildBeanX.ChildBean bean, final int position) {
            tvTitle.setText(bean.getTitle() + "");
            if (!StringUtils.isBlank(bean.getIs_normal())) {
                tvTitle.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
                edtContent.setTextColor(m_Activity.getResources().getColor(R.color.holo_red_light));
            } else {
                tvTitle.setTextColor(titleColors);
                edtContent.setTextColor(contentColors);
            }
            // edtContent is typed as TextView, so the joined value is set as display text only.
            if (!StringUtils.isEmpty(bean.getCheck_value())) edtContent.setText(bean.getCheck_value() + StringUtils.orEmpty(bean.getIs_normal()) + StringUtils.orEmpty(bean.getIs_sex()));
            else edtContent.setText("");
        }
    }

    /**
     * Row for "more_textarea" items, and also for any view type the adapter does not name.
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

        public SelectMoreTextAreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final CaseHistoryBean.ChildBeanX.ChildBean bean, final int position) {
            // position is the adapter position, so only the first row of the whole list shows the
            // title bar, and the delete bar is hidden in both branches. For example, at position 3
            // tvTitle keeps its old text but stays hidden.
            if (position == 0) {
                rlytTitle.setVisibility(View.VISIBLE);
                rlytDelete.setVisibility(View.GONE);
                tvTitle.setText(bean.getTitle() + "");
            } else {
                rlytTitle.setVisibility(View.GONE);
                rlytDelete.setVisibility(View.GONE);
            }
            // A server-supplied value locks the editor; without one the field is re-enabled and
            // cleared.
            if (!StringUtils.isEmpty(bean.getCheck_value())) {
                edtContent.setEnabled(false);
                edtContent.setText(bean.getCheck_value());
            } else {
                edtContent.setEnabled(true);
                edtContent.setText("");
            }
            // restore the value stored in the saved case draft, if any
            if (MyApplication.mPreferenceProvider.getCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey())) {
                // The draft is looked up by the current case key and this item's name. A blank
                // stored value leaves the text and enabled state from the check_value step. This
                // check runs after that step, so a draft value fills the editor but leaves it
                // enabled when check_value was empty.
                if (!StringUtils.isBlank(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(),bean.getName()))) {
                    // Writing the draft into check_value changes later binds of this bean. For
                    // example, with an empty check_value and a draft of "abc", the first bind
                    // shows "abc" editable, but a rebind takes the locked branch and disables the
                    // editor.
                    bean.setCheck_value(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(),bean.getName()));
                    edtContent.setText(MyApplication.mPreferenceProvider.getCase(MyApplication.mPreferenceProvider.getCaseKey(), bean.getName()));
                }
            }
        }
    }

}
