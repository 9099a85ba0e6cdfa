/*
 * Lists ConferenceBean.ScheduleBean.SchBean items, each as one item_time row. The row shows the
 * item's times text in tvTimes and its value in tvContent. Creation always yields a
 * TimeViewHolder, and binding casts to it and passes the item at that position to setContent.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;

public class TimeAdapter extends AFinalRecyclerViewAdapter<ConferenceBean.ScheduleBean.SchBean> {

    public TimeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(m_Inflater.inflate(R.layout.item_time, parent, false));
    }

    /**
     * The cast holds only because onCreateCustomerViewHolder produces nothing but TimeViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TimeViewHolder) holder).setContent(getItem(position), position);
    }

    protected class TimeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final ConferenceBean.ScheduleBean.SchBean bean, final int position) {

            // The values are handed to setText as they are, without appending "" as StudyAdapter
            // does.
            tvTimes.setText(bean.getTimes());
            tvContent.setText(bean.getValue());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

}
