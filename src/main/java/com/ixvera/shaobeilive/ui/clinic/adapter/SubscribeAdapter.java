/*
 * Shows SubscribeBean appointments in item_subscribe rows. On each bind setContent fills the name,
 * the day with its time frame, and the address. It then gives the row and its button one shared
 * listener, so either tap starts the same details screen with the same extras. Nothing goes
 * through the base adapter's item-click listener.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.activity.SubscribeDatailsActivity;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeBean;

/**
 * Lists the booked appointments (status 1) of the outside-hospital patients; the row and its
 * "预约" button open SubscribeDatailsActivity in appointment mode (15), where the doctor decides
 * whether an operation is needed.
 */
public class SubscribeAdapter extends AFinalRecyclerViewAdapter<SubscribeBean> {

    public SubscribeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeViewHolder(m_Inflater.inflate(R.layout.item_subscribe, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SubscribeViewHolder) holder).setContent(getItem(position));
    }

    protected class SubscribeViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvSubscribe;
        TextView tvDate;
        TextView tvAddress;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }

        private void setContent(final SubscribeBean bean) {
            tvName.setText("姓名：" + bean.getRealname());
            // A tab separates day and frame.
            tvDate.setText("时间：" + bean.getDay() + "\t" + bean.getFrame());
            tvAddress.setText("地点：" + bean.getAddress());
            // Set on every bind, so a recycled row always shows the button whatever its layout
            // default.
            tvSubscribe.setVisibility(View.VISIBLE);
            // One listener for both views keeps the two entry points the same; it captures the
            // bean of this bind.
            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(m_Activity, SubscribeDatailsActivity.class);
                    intent.putExtra("operation", 15);
                    // data_key carries the int id and operation the int 15, so the receiver must
                    // read both as int extras; getStringExtra would return null.
                    intent.putExtra("data_key", bean.getId());
                    m_Activity.startActivity(intent);
                }
            };
            itemView.setOnClickListener(open);
            tvSubscribe.setOnClickListener(open);
        }
    }
}
