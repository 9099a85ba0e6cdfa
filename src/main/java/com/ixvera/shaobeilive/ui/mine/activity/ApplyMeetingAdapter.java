/*
 * Shows meeting registrations as rows with a cover image, title, start time, address and status
 * label, and opens MeetingActivity for a tapped row. onBindCustomerViewHolder takes the bean for a
 * position and passes it to the holder's setContent, which fills the views and sets a new click
 * listener on every bind.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.mine.bean.ApplyMeetingBean;

public class ApplyMeetingAdapter extends AFinalRecyclerViewAdapter<ApplyMeetingBean> {

    public ApplyMeetingAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ApplyMeetingViewHolder(m_Inflater.inflate(R.layout.item_apply_meeting, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder creates only ApplyMeetingViewHolder.
        ApplyMeetingViewHolder viewHolder = (ApplyMeetingViewHolder) holder;
        ApplyMeetingBean applyMeetingBean = getItem(position);
        viewHolder.setContent(applyMeetingBean, position);
    }

    protected class ApplyMeetingViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_conference)
        ImageView ivConference;
        @BindView(R.id.tv_conference_name)
        TextView tvConferenceName;
        @BindView(R.id.tv_conference_address)
        TextView tvConferenceAddress;
        @BindView(R.id.tv_conference_time)
        TextView tvConferenceTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ApplyMeetingViewHolder(View view) {
            super(view);
            // Fills the holder's @BindView fields from this row view.
            ButterKnife.bind(this, view);
        }

        private void setContent(ApplyMeetingBean bean, int position) {
            // Appending "" turns a null title or time into the text "null" rather than passing
            // null.
            tvConferenceName.setText(bean.getTitle() + "");
            tvConferenceTime.setText(bean.getBegin_time() + "");
            String status = bean.getStatus();
            // Status "1" reads not started and "2" started; any other value, null included, reads
            // ended.
            if ("1".equals(status)) {
                tvStatus.setText("未开始");
            } else if ("2".equals(status)) {
                tvStatus.setText("已开始");
            } else {
                tvStatus.setText("已结束");
            }

            tvConferenceAddress.setText("地址：" + bean.getAddress());

            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivConference, m_Activity, 4, R.mipmap.ic_conference);

            // The listener is replaced on every bind so a recycled row opens the meeting of its
            // current bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("meeting_type", 1);
                    // The id is sent as a string, e.g. id 15 becomes "15".
                    bundle.putString("data_key", bean.getId() + "");
                    MyApplication.openActivity(m_Activity, MeetingActivity.class, bundle);
                }
            });
        }
    }
}
