/*
 * Lists plan entries, showing each entry's date, morning and afternoon time frames, bookable head
 * counts and visiting address. Tapping the whole row sends the bean to the adapter's item click
 * listener. Tapping the edit label opens CompileScheduleActivity with the bean and waits for a
 * result.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.clinic.activity.CompileScheduleActivity;
import com.ixvera.shaobeilive.ui.clinic.bean.PlanBean;

public class EditPlanAdapter extends AFinalRecyclerViewAdapter<PlanBean> {
    /**
     * Holds the id of the most recently bound row, and each setContent call overwrites it.
     */
    private int mId;

    public EditPlanAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new EditPlanViewHolder(m_Inflater.inflate(R.layout.item_edit_plan, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((EditPlanViewHolder) holder).setContent(getItem(position), position);
    }

    protected class EditPlanViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_data)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number_person)
        TextView tvNumberPerson;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_compile)
        TextView tvCompile;  //item编辑
        @BindView(R.id.tv_delete)
        TextView tvDelete;   //item删除

        private WornPopup mWornPopup;

        public EditPlanViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated
            // EditPlanViewHolder_ViewBinding class, and the fields stay null until this call.
            ButterKnife.bind(this, view);
        }

        private void setContent(final PlanBean bean, final int position) {
            tvDate.setText("日期:" + bean.getDay());
            tvTime.setText("时间:" + bean.getForenoon_frame() + "  " + bean.getAfternoon_frame());
            // Reads as bookable people, morning N and afternoon M. For example, sizes 5 and 3
            // produce 上午5人下午3人.
            tvNumberPerson.setText("可预约人数：上午" + bean.getForenoon_size() + "人下午" + bean.getAfternoon_size() + "人");
            tvAddress.setText("出诊地址:" + bean.getAddress());
            mId = bean.getId();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The listener receives tvDelete as its view argument, not the tapped row
                        // view.
                        mOnItemClickListener.onItemClick(tvDelete, position, bean);
                    }
                }
            });
            tvCompile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean travels as an intent extra, so PlanBean must be Serializable or
                    // Parcelable for this putExtra overload to accept it.
                    Intent intent = new Intent(m_Activity, CompileScheduleActivity.class);
                    intent.putExtra("bean", bean);
                    // The edit screen's result comes back to m_Activity's onActivityResult under
                    // request code 102.
                    m_Activity.startActivityForResult(intent, 102);
                }
            });

        }

    }
}
