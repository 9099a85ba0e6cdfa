/*
 * Shows a schedule as one row per day, and each row holds a nested list of that day's entries.
 * Each holder builds its own inner RecyclerView with a TimeAdapter once, in its constructor, right
 * after binding its views. Each later bind only sets the day text and hands the day's entries to
 * that inner adapter, so a recycled row reuses the same inner list.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;
import com.ixvera.shaobeilive.ui.home.bean.MeetingBean;

import java.util.ArrayList;
import java.util.List;

public class MeetingAdapter extends AFinalRecyclerViewAdapter<ConferenceBean.ScheduleBean> {
    public MeetingAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MeetingViewHolder(m_Inflater.inflate(R.layout.item_meeting, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MeetingViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MeetingViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.rlv_time)
        RecyclerView rlvTime;

        private TimeAdapter mTimeAdapter;
        private List<MeetingBean> mMeetingBeans = new ArrayList<>();


        public MeetingViewHolder(View view) {
            super(view);
            // Must run before rlvTime is used below, because the field is null until binding fills
            // it.
            ButterKnife.bind(this, view);

            // The inner layout manager reports that it cannot scroll vertically, so vertical
            // scrolling inside a row is left to the outer list.
            rlvTime.setLayoutManager(new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mTimeAdapter = new TimeAdapter(m_Activity);
            rlvTime.setAdapter(mTimeAdapter);


        }

        private void setContent(ConferenceBean.ScheduleBean item, int position) {
            tvDay.setText(item.getDay());
            // Hands the day's entries from getSch to the inner adapter that this holder created,
            // so the nested list shows that day's items.
            mTimeAdapter.refreshList(item.getSch());


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
