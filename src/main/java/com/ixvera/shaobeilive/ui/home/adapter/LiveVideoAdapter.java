/*
 * Lists live-video items as rows with a cover, title, nickname and participant count, and routes a
 * tap by the item's play type. onCreateCustomerViewHolder inflates item_live_video rows, and each
 * bind passes the item at that position to setContent. A play type of 1 opens the item's pull url
 * in a web view. Any other type opens LiveVideoActivity with only the item id in the bundle.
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
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.home.activity.LiveVideoActivity;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;

public class LiveVideoAdapter extends AFinalRecyclerViewAdapter<LiveVideoBean> {
    public LiveVideoAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LiveVideoViewHolder(m_Inflater.inflate(R.layout.item_live_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LiveVideoViewHolder) holder).setContent(getItem(position), position);
    }

    protected class LiveVideoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_person)
        TextView tvPerson;


        public LiveVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(LiveVideoBean item, int position) {
            // Turns a null picture url into the text "null" by appending "", and passes 12 and the
            // ic_live_vido resource on to ImageUtils.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(item.getPic_full_url() + ""), ivVideo, m_Activity, 12, R.mipmap.ic_live_vido);
            tvTitle.setText(item.getTitle() + "");
            tvName.setText(item.getNickname() + "");
            tvPerson.setText(item.getAplay_member() + "");

            // The listener is replaced on every bind, so it captures the item currently shown in
            // this recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Unlike the live-play list, "data_key" holds the id as text here, not the
                    // serialized item. The bundle is built before the branch, but only the
                    // activity route uses it.
                    bundle.putString("data_key", item.getId() + "");
                    if (item.getPlay_type() != 1) {
                        MyApplication.openActivity(m_Activity, LiveVideoActivity.class, bundle);
                    } else {
                        NormalWebViewActivity.startWithData(m_Activity, item.getPull_url(), item.getTitle(), true, false, false);
                    }
                }
            });
        }
    }
}
