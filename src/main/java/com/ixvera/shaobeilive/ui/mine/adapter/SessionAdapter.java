/*
 * Shows SessionBean conferences in item_conference rows with cover image, name, address, start
 * time and status text. Tapping a row opens MeetingActivity through openActivityForResult.
 * onBindCustomerViewHolder passes each item to setContent, which hides any row whose info id is
 * not positive. Hidden rows still count as adapter items but are not shown.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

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
import com.ixvera.shaobeilive.ui.mine.bean.SessionBean;

public class SessionAdapter extends AFinalRecyclerViewAdapter<SessionBean> {
    public SessionAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new SessionViewHolder(m_Inflater.inflate(R.layout.item_conference, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewholder, int position) {
        // Only SessionViewHolder rows come from onCreateCustomerViewHolder, so the cast holds.
        SessionViewHolder holder = (SessionViewHolder) viewholder;
        holder.setContent(getItem(position), position);
    }

    protected class SessionViewHolder extends BaseRecyclerViewHolder {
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

        public SessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(SessionBean bean, int position) {
            // An info id of 0 or below hides the row, e.g. 0 gives GONE and 5 gives VISIBLE. The
            // else branch sets VISIBLE explicitly, because a recycled row may have been hidden by
            // an earlier bind.
            if (bean.getInfo_id() <= 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // The cover path is made into a full URL by NetUrlUtils.createPhotoUrl, then
                // loaded into ivConference by ImageUtils.getCircularPic, which also receives 4 and
                // R.mipmap.ic_live_vido.
                ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivConference, m_Activity, 4, R.mipmap.ic_live_vido);
                tvConferenceName.setText("" + bean.getTitle());
                // The address is shown after the "地址：" (address) label; a null address appears as
                // "null".
                tvConferenceAddress.setText("地址：" + bean.getAddress());
                tvConferenceTime.setText("" + bean.getBegin_time());
                tvClassify.setText("" + bean.getStatus_text());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The info id goes as a string under "data_key", and 0x79 is passed as the
                        // request code for the result.
                        bundle.putString("data_key", bean.getInfo_id() + "");
                        MyApplication.openActivityForResult(m_Activity, MeetingActivity.class, bundle, 0x79);
                    }
                });
            }

        }
    }
}
