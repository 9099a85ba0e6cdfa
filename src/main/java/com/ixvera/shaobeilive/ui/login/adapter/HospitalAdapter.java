/*
 * onCreateCustomerViewHolder inflates item_login_hospital rows, and setContent fills them. On
 * every bind, setContent also installs a click listener that reports that row's position and bean
 * to the inherited mOnItemClickListener.
 */
package com.ixvera.shaobeilive.ui.login.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.login.bean.HosptialBean;

/**
 * Hospital rows (name and address) of the hospital lists; a tap goes to the item listener.
 */
public class HospitalAdapter extends AFinalRecyclerViewAdapter<HosptialBean> {

    public HospitalAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new HospitalViewHolder(m_Inflater.inflate(R.layout.item_login_hospital, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever creates HospitalViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HospitalViewHolder) holder).setContent(getItem(position), position);
    }

    protected class HospitalViewHolder extends BaseRecyclerViewHolder {
        TextView tvHospitalName;
        TextView tvAddress;

        public HospitalViewHolder(View itemView) {
            super(itemView);
            tvHospitalName = itemView.findViewById(R.id.tv_hospital_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }

        private void setContent(final HosptialBean bean, final int position) {
            // A null title or address shows as empty text. An empty address also hides its line,
            // so the name stands alone.
            tvHospitalName.setText(bean.getTitle() == null ? "" : bean.getTitle());
            tvAddress.setText(bean.getAddress() == null ? "" : bean.getAddress());
            tvAddress.setVisibility(StringUtils.isEmpty(bean.getAddress()) ? View.GONE : View.VISIBLE);
            // The listener is replaced on every bind and captures that bind's position and bean.
            // With no item listener set, a tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });
        }
    }
}
