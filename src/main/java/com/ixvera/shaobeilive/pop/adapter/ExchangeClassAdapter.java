/*
 * Each row inflates item_tag. Binding paints the category name in white text on the theme shape
 * when the bean is selected, and in dark text on the white shape otherwise. Selection is stored in
 * the ExChangeTypeBean objects, not in the views, so recycled rows repaint correctly.
 */
package com.ixvera.shaobeilive.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;

/**
 * Category list of ExchangeClassPopup: a tap makes that category the only selected one, which
 * the popup's confirm button hands on.
 */
public class ExchangeClassAdapter extends AFinalRecyclerViewAdapter<ExChangeTypeBean> {

    public ExchangeClassAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(m_Inflater.inflate(R.layout.item_tag, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ClassViewHolder) holder).setContent(getItem(position));
    }

    protected class ClassViewHolder extends BaseRecyclerViewHolder {
        TextView tvTag;

        public ClassViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }

        private void setContent(final ExChangeTypeBean bean) {
            // Concatenating with an empty string shows "null" instead of throwing when the name is
            // null.
            tvTag.setText("" + bean.getName());
            tvTag.setTextColor(m_Context.getResources().getColor(bean.isSelect() ? R.color.white : R.color.color_333333));
            tvTag.setBackgroundResource(bean.isSelect() ? R.drawable.shape_12_theme_pop : R.drawable.shape_12_white_pop);
            // Set again on every bind so the listener holds the bean currently shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears all beans, then selects the tapped one. Example: with A selected,
                    // tapping C leaves only C selected; tapping A again keeps A selected, so a
                    // category can never be cleared by tapping it.
                    for (ExChangeTypeBean item : getList()) {
                        item.setSelect(false);
                    }
                    bean.setSelect(true);
                    // A full refresh, because the row that lost its selection may be anywhere in
                    // the list.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
