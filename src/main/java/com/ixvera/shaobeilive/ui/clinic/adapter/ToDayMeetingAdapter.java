/*
 * Lists today's meetings from ToDayMeetingBean items in the item_conference row layout. Each bind
 * shows the title, address, start time and category name, and loads a cover image from the URL
 * built from the bean's cover path. Tapping a row opens MeetingActivity through
 * MyApplication.openActivity, handing over a meeting type and the meeting id in a Bundle.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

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
import com.ixvera.shaobeilive.ui.clinic.bean.ToDayMeetingBean;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;

public class ToDayMeetingAdapter extends AFinalRecyclerViewAdapter<ToDayMeetingBean> {
    public ToDayMeetingAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ToadyMeetingViewHolder(m_Inflater.inflate(R.layout.item_conference, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ToadyMeetingViewHolder viewHolder = (ToadyMeetingViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class ToadyMeetingViewHolder extends BaseRecyclerViewHolder {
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

        public ToadyMeetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ToDayMeetingBean bean, int position) {
            // The "" prefix makes each value text, so a null value is shown as the word "null".
            tvConferenceName.setText("" + bean.getTitle());
            tvConferenceAddress.setText("" + bean.getAddress());
            tvConferenceTime.setText("" + bean.getBegin_time());
            tvClassify.setText("" + bean.getCate_name());
            // The image call gets the activity, 4 and a conference mipmap, where ToDayLiveAdapter
            // passes the context and 12.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivConference, m_Activity, 4, R.mipmap.ic_conference);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras go into a Bundle that openActivity receives, keyed by the names
                    // MeetingActivity is started with.
                    Bundle bundle = new Bundle();
                    // Always type 1 from this list.
                    bundle.putInt("meeting_type", 1);
                    // The id is converted to a String, so an id of 42 is sent as "42".
                    bundle.putString("data_key", "" + bean.getId());
                    MyApplication.openActivity(m_Activity, MeetingActivity.class, bundle);
                }
            });
        }
    }
}
