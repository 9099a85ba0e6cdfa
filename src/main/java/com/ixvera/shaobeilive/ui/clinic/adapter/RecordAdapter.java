/*
 * Shows a patient's treatment records as RecordBean rows. Each row comes from item_record, a bind
 * fills it through setContent, and getStatus turns the numeric stage into its label. Unlike the
 * schedule list, a tap is not sent to a listener; the holder starts the detail screen from the
 * adapter's activity with the record id.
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
import com.ixvera.shaobeilive.ui.clinic.activity.PatientDeatilsActivity;
import com.ixvera.shaobeilive.ui.home.bean.RecordBean;

/**
 * A patient's case history: one row per treatment (day, place, stage); a row opens that
 * treatment's case in PatientDeatilsActivity.
 */
public class RecordAdapter extends AFinalRecyclerViewAdapter<RecordBean> {

    public RecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(m_Inflater.inflate(R.layout.item_record, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((RecordViewHolder) holder).setContent(getItem(position));
    }

    protected class RecordViewHolder extends BaseRecyclerViewHolder {
        TextView tvDate;
        TextView tvAddress;
        TextView tvStatus;

        public RecordViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        private void setContent(final RecordBean bean) {
            // Day and time frame are joined by a tab, so both sit on one line after the 时间：
            // prefix.
            tvDate.setText("时间：" + bean.getDay() + "\t" + bean.getFrame());
            tvAddress.setText("地点：" + bean.getAddress());
            tvStatus.setText(getStatus(bean.getStatus()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is put as a String, so the receiving screen has to read it with
                    // getStringExtra; reading it as an int would give the default instead.
                    Intent intent = new Intent(m_Activity, PatientDeatilsActivity.class);
                    // PatientDeatilsActivity sends this as rescue_id.
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    m_Activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * The stages of a treatment, as its rows in SubscribeActivity carry them: 1 booked, 2 needs an
     * operation (3 with its pre-operation data), 4 operated (5 with its post-operation data).
     */
    private static String getStatus(int status) {
        // Codes that share a label fall through: getStatus(3) returns 需要手术 and getStatus(5)
        // returns 已完成手术. A 0, or any code above 5, gives an empty string and leaves the status
        // view blank.
        switch (status) {
            case 1:
                return "已预约";
            case 2:
            case 3:
                return "需要手术";
            case 4:
            case 5:
                return "已完成手术";
            default:
                return "";
        }
    }
}
