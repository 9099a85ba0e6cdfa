/*
 * Shows LiveVideoBean entries as list rows and sends a tap on a row either to a web page or to a
 * detail screen. Each row has a cover image, a start time, a title and a sign-up count. The
 * adapter inflates item_wait_live for each new row. On bind it fetches the item at that position
 * and passes it to the holder's setContent, which fills the views and attaches a new click
 * listener every time the row is reused.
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

public class WaitLiveAdapter extends AFinalRecyclerViewAdapter<LiveVideoBean> {
    public WaitLiveAdapter(Activity context) {
        super(context);
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent applies the XML layout params. attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new WaitLiveViewHolder(m_Inflater.inflate(R.layout.item_wait_live, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This cast always holds, because onCreateCustomerViewHolder creates only
        // WaitLiveViewHolder instances.
        WaitLiveViewHolder viewHolder = (WaitLiveViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    /**
     * It is an inner, non-static class so that setContent can reach the adapter's m_Activity for
     * image loading and navigation.
     */
    protected class WaitLiveViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_person)
        TextView tvPerson;

        public WaitLiveViewHolder(View itemView) {
            super(itemView);
            // The four annotated fields stay null until this bind runs.
            ButterKnife.bind(this, itemView);
        }


        private void setContent(LiveVideoBean bean, int position) {
            // The count is wrapped in a label, so a count of 12 gives "已报名12人". On the next two
            // lines, prefixing "" means a null title or time shows as the text "null".
            tvPerson.setText("已报名" + bean.getAplay_member() + "人");
            tvTitle.setText("" + bean.getTitle());
            tvTime.setText("" + bean.getStart_time());
            // Loads the cover into ivVideo from the URL that NetUrlUtils.createPhotoUrl builds
            // from the bean's picture path.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getPic_full_url()), ivVideo, m_Activity, 12, R.mipmap.ic_live_vido);
            // Each bind replaces the listener, so a recycled row always acts on the bean it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 类型1通过网页打开拉流地址
                    if (bean.getPlay_type() == 1) {
                        // Play type 1 opens the bean's pull URL, titled with the bean's title, in
                        // the web screen.
                        NormalWebViewActivity.startWithData(m_Activity, bean.getPull_url(), bean.getTitle(), true, false, false);
                    } else {
                        Bundle bundle = new Bundle();
                        // Status is set to "0" before the bean goes into the bundle, so the detail
                        // screen receives that status whatever the bean held before.
                        bean.setStatus("0");
                        bundle.putSerializable("data_key", bean);
                        // Concatenating with "" turns the id into a string whatever its declared
                        // type.
                        bundle.putString("id", "" + bean.getId());
                        // 直播类型
                        bundle.putString("video", "WaitLive");
                        // VideoParticularsActivity gets the bean under "data_key", its id under
                        // "id" and the marker "WaitLive" under "video".
                        MyApplication.openActivity(m_Activity, VideoParticularsActivity.class, bundle);
                    }
                }
            });
        }
    }
}
