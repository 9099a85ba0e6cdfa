/*
 * Adapter over join requests whose details sit in each bean's nested InfoBean. showData draws the
 * applicant, the group name, and buttons chosen by the request status. Taps go through the
 * adapter's own OnClickListener, which receives the InfoBean rather than the outer bean, so
 * callers register with setOnClickListener, not the base item listener. One View.OnClickListener
 * per row is shared by both buttons and the row, so the receiver tells them apart by the view
 * passed in.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.GroupVerifyInfoBean;

/**
 * Requests to join my groups. A waiting request shows accept (tv_add_friend) and refuse
 * (tv_cancel); an answered one shows its state as the text of tv_add_friend ("已同意"/"已拒绝"),
 * which the listener checks to ignore it. Taps on the buttons or on the row reach the listener
 * with the tapped view and the request.
 */
public class GroupVerifyInfoAdapter extends AFinalRecyclerViewAdapter<GroupVerifyInfoBean> {

    /**
     * This is separate from the base mOnItemClickListener; only this one is called from rows.
     */
    private OnClickListener mOnClickListener;

    public GroupVerifyInfoAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(View view, int position, GroupVerifyInfoBean.InfoBean bean);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Uses the item_friedn_info row layout, whose buttons are relabelled below for group
        // requests.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_friedn_info, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvNickName;
        TextView tvLeft;
        TextView tvContent;
        TextView tvAddFriend;
        TextView tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAddFriend = itemView.findViewById(R.id.tv_add_friend);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
        }

        public void showData(final int position) {
            final GroupVerifyInfoBean.InfoBean info = getItem(position).getInfo();
            // A request without nested info is skipped: no views or listeners are set for that
            // row.
            if (info == null) {
                return;
            }
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(info.getAvatar()), civHead, m_Context, R.mipmap.ic_null_header);
            tvNickName.setText(info.getNickname() == null ? "" : info.getNickname());
            // A fixed verb placed between the applicant's name and the group name.
            tvLeft.setText("申请加入");
            tvContent.setText(info.getGroup_name() == null ? "" : info.getGroup_name());
            // Status 1 is labelled accepted and 2 refused. Any other value, 0 for example, is
            // treated as waiting and gets both buttons.
            if (info.getStatus() == 1) {
                tvAddFriend.setText("已同意");
                tvCancel.setVisibility(View.GONE);
            } else if (info.getStatus() == 2) {
                tvAddFriend.setText("已拒绝");
                tvCancel.setVisibility(View.GONE);
            } else {
                tvAddFriend.setText("同意");
                tvCancel.setText("拒绝");
                // Visibility is restored because a recycled row may come from an answered request
                // that hid the refuse button.
                tvCancel.setVisibility(View.VISIBLE);
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(v, position, info);
                    }
                }
            };
            tvAddFriend.setOnClickListener(listener);
            tvCancel.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
        }
    }
}
