/*
 * Rows inflate item_tag and paint the tag text white on the theme shape when selected, and dark on
 * the white shape otherwise. The selection lives in the PatientTagBean list, so at most one tag is
 * selected at any time and recycled rows always reflect the beans.
 */
package com.ixvera.shaobeilive.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.pop.bean.PatientTagBean;

/**
 * Tag grid of the patient filter (SidePopup). A tap selects that tag alone, a second tap on it
 * clears it; the beans' selected flags are what SidePopup reads on submit.
 */
public class PatientTagAdapter extends AFinalRecyclerViewAdapter<PatientTagBean> {

    public PatientTagAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(m_Inflater.inflate(R.layout.item_tag, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TagViewHolder) holder).setContent(getItem(position));
    }

    protected class TagViewHolder extends BaseRecyclerViewHolder {
        TextView tvTag;

        public TagViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }

        private void setContent(final PatientTagBean bean) {
            // Concatenating with an empty string shows "null" rather than throwing for a null tag.
            tvTag.setText("" + bean.getTag());
            tvTag.setTextColor(m_Context.getResources().getColor(bean.isSelected() ? R.color.white : R.color.color_333333));
            tvTag.setBackgroundResource(bean.isSelected() ? R.drawable.shape_12_theme_pop : R.drawable.shape_12_white_pop);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read before the loop, because the loop sets this bean to false too. Example:
                    // tapping a selected tag gives select false, everything is cleared and nothing
                    // stays selected; tapping an unselected tag gives select true and makes it the
                    // only selected one.
                    boolean select = !bean.isSelected();
                    for (PatientTagBean item : getList()) {
                        item.setSelected(false);
                    }
                    bean.setSelected(select);
                    // A full refresh, so the previously selected row repaints wherever it is.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
