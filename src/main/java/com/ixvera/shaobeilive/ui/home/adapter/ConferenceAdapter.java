/*
 * Shows conferences as RecyclerView rows and opens MeetingActivity when a row is tapped.
 * onBindCustomerViewHolder passes the item at each position to ConferenceViewHolder.setContent.
 * setContent fills the title, address, start time, category, recommend badge and rounded cover
 * image, then puts a click listener on the whole row. The listener sends the conference id and
 * status in a Bundle.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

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
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;

/**
 * 会议列表的适配器
 */
public class ConferenceAdapter extends AFinalRecyclerViewAdapter<ConferenceBean> {

    public ConferenceAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ConferenceViewHolder(m_Inflater.inflate(R.layout.item_conference, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ConferenceViewHolder conferenceViewHolder = (ConferenceViewHolder) holder;
        conferenceViewHolder.setContent(getItem(position), position);
    }

    protected class ConferenceViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_conference)
        ImageView ivConference;
        @BindView(R.id.tv_conference_name)
        TextView tvConferenceName;
        @BindView(R.id.tv_conference_address)
        TextView tvConferenceAddress;
        @BindView(R.id.tv_conference_time)
        TextView tvConferenceTime;
        @BindView(R.id.tv_classify)
        TextView tvClassify;
        @BindView(R.id.iv_recommend)
        ImageView ivRcommend;

        public ConferenceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final ConferenceBean bean, int position) {
            // Prefixing "" turns each value into a String; a null value is shown as the text
            // "null" rather than left blank.
            tvConferenceName.setText("" + bean.getTitle());
            tvConferenceAddress.setText("" + bean.getAddress());
            tvConferenceTime.setText("" + bean.getBegin_time());
            tvClassify.setText("" + bean.getCate_name());
            // Both outcomes are set explicitly, so a recycled row never keeps the badge from an
            // earlier conference. Only the value 1 shows it.
            ivRcommend.setVisibility(bean.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
            // Loads the cover through createPhotoUrl, passing the literal 4 and the ic_conference
            // resource on to ImageUtils.getCircularPic.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivConference, m_Activity, 4, R.mipmap.ic_conference);

            // The listener is replaced on each bind, so it always captures the bean currently
            // shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data_key", bean.getId() + "");
                    // Integer.valueOf's result is unboxed into putInt. If status is a String that
                    // is not a base-10 integer, the tap throws NumberFormatException before
                    // MeetingActivity starts.
                    bundle.putInt("meeting_type", Integer.valueOf(bean.getStatus()));
                    MyApplication.openActivity(m_Activity, MeetingActivity.class, bundle);
                }
            });
        }
    }


}
