/*
 * Lists online personnel as rows with a nickname and an avatar. The base adapter inflates
 * item_online_personnel rows through onCreateCustomerViewHolder. On each bind it passes the item
 * at that position to setContent. Of the five bound views, setContent writes only the title and
 * the avatar.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.bean.OnlinePersonnelBean;

public class OnlinePersonnelItemAdapter extends AFinalRecyclerViewAdapter<OnlinePersonnelBean> {
    public OnlinePersonnelItemAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ReferHealthViewHolder(m_Inflater.inflate(R.layout.item_online_personnel, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ReferHealthViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ReferHealthViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_patient)
        CircleImageView ivPatient;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ReferHealthViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(OnlinePersonnelBean item, int position) {
            // Appending "" shows a null nickname as the text "null" instead of passing null to
            // setText.
            tvTitle.setText(item.getNickname() + "");
            // Builds the avatar url with NetUrlUtils from the avatar text, where a null avatar
            // becomes "null". It passes ic_null_header along with the view and the activity.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar() + ""), ivPatient, m_Activity
                    , R.mipmap.ic_null_header);


        }
    }
}
