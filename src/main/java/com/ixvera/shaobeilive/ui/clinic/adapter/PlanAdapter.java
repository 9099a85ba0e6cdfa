/*
 * Shows a list of PlanBean schedule days. The base adapter holds the items and the inflater. Each
 * row is inflated from item_plan into a PlanViewHolder, and every bind fills that holder from the
 * bean at its position. Taps are not handled here: they go with position and bean to the listener
 * the base adapter keeps, which stays unset unless a caller provides one.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.bean.PlanBean;

/**
 * Read-only rows of the clinic schedule: day, morning and afternoon hours, booked of bookable
 * places and the address. Editing is EditPlanAdapter's job.
 */
public class PlanAdapter extends AFinalRecyclerViewAdapter<PlanBean> {

    public PlanAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters from item_plan are kept.
        return new PlanViewHolder(m_Inflater.inflate(R.layout.item_plan, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PlanViewHolder) holder).setContent(getItem(position), position);
    }

    protected class PlanViewHolder extends BaseRecyclerViewHolder {
        TextView tvDate;
        TextView tvTime;
        TextView tvNumberPerson;
        TextView tvAddress;
        TextView tvEnd;

        public PlanViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_data);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNumberPerson = itemView.findViewById(R.id.tv_number_person);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvEnd = itemView.findViewById(R.id.tv_end);
        }

        /**
         * Rows are recycled, so each bind rewrites every text, the tvEnd visibility and the click
         * listener; the listener captures this bind's bean and position.
         */
        private void setContent(final PlanBean bean, final int position) {
            tvDate.setText("日期:" + bean.getDay());
            tvTime.setText("时间:" + bean.getForenoon_frame() + "  " + bean.getAfternoon_frame());
            // With forenoon 3 of 10 and afternoon 0 of 5 this reads 已预约：上午3/10人  下午0/5人.
            tvNumberPerson.setText("已预约：上午" + bean.getForenoon_apply() + "/" + bean.getForenoon_size()
                    + "人  下午" + bean.getAfternoon_apply() + "/" + bean.getAfternoon_size() + "人");
            tvAddress.setText("出诊地址:" + bean.getAddress());
            // is_end 0 is a coming day; any other value marks a day that is over.
            tvEnd.setVisibility(bean.getIs_end() != 0 ? View.VISIBLE : View.GONE);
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
