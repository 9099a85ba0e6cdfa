/*
 * Shows LibraryBean.Library entries as item_libray rows with a name, a creation time and one
 * combined line of hospital details. onBindCustomerViewHolder passes the item at the bound
 * position to setContent. setContent fills the three texts and reports row taps, with the position
 * and entry, to the base adapter's mOnItemClickListener.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.LibraryBean;

public class LibraryAdapter extends AFinalRecyclerViewAdapter<LibraryBean.Library> {
    public LibraryAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LibraryViewHolder(m_Inflater.inflate(R.layout.item_libray, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LibraryViewHolder) holder).setContent(getItem(position), position);
    }

    protected class LibraryViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public LibraryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(LibraryBean.Library bean, int position) {
            // Name and time are set as returned, without the null-to-empty step used for the
            // hospital line.
            tvName.setText(bean.getName());
            tvTime.setText(bean.getCreate_time());
            // Hospital, division, rank and nickname are tab-separated on one line; a null part
            // prints as empty.
            tvHospital.setText(StringUtils.orEmpty(bean.getHospital()) + "" + "\t" + StringUtils.orEmpty(bean.getDivision()) + "\t" + StringUtils.orEmpty(bean.getRank()) + "\t" + StringUtils.orEmpty(bean.getNickname()));
            // Each bind installs a new listener that captures this bind's position and bean, so a
            // recycled row reports its current entry. Taps are dropped while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });

        }
    }
}
