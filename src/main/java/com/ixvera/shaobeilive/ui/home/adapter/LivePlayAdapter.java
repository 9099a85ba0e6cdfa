/*
 * Shows live-play items as rows with a cover, title, nickname and member count, and opens a screen
 * when a row is tapped. The base adapter calls onCreateCustomerViewHolder to inflate an
 * item_live_play row and onBindCustomerViewHolder to fill it. The holder's setContent takes the
 * item at that position and sets the texts, the image and a click listener. Items whose play type
 * is 1 open their pull url in a web view, and every other type opens the video details screen with
 * the item in the bundle.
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
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;

public class LivePlayAdapter extends AFinalRecyclerViewAdapter<LiveVideoBean> {


    public LivePlayAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LivePlayViewHolder(m_Inflater.inflate(R.layout.item_live_play, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LivePlayViewHolder) holder).setContent(getItem(position), position);
    }

    protected class LivePlayViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public LivePlayViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the row; setContent relies on them being set
            // before it runs.
            ButterKnife.bind(this, view);
        }

        private void setContent(LiveVideoBean item, int position) {
            // Appending "" turns a null url into the text "null" before NetUrlUtils builds the
            // photo url. ImageUtils then gets the value 12 and the ic_live_vido resource along
            // with the activity.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(item.getPic_full_url() + ""), ivVideo, m_Activity, 12, R.mipmap.ic_live_vido);
            tvName.setText(item.getNickname() + "");
            tvTitle.setText(item.getTitle() + "");
            tvNumber.setText(item.getAplay_member());

            // A new listener replaces the old one on every bind, so a recycled row always opens
            // the item it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getPlay_type() != 1) {
                        Bundle bundle = new Bundle();
                        // Sets the status to "2" on the bound item object itself, before that item
                        // is serialized into the bundle under "data_key".
                        item.setStatus("2");
                        bundle.putSerializable("data_key", item);
                        bundle.putString("id", item.getId() + "");
                        bundle.putString("video", "livePlay");
                        MyApplication.openActivity(m_Activity, VideoParticularsActivity.class, bundle);
                    } else {
                        NormalWebViewActivity.startWithData(m_Activity, item.getPull_url(), item.getTitle(), true, false, false);
                    }
                }
            });
        }
    }
}
