/*
 * Shows one friend per row: avatar, nickname, the name field in tvAddress, and a service price.
 * FriendAdapter uses it as the nested list inside each group row. The base adapter binds rows
 * through ViewHolder.showData. A row tap goes to the base class's mOnItemClickListener with the
 * row's FriendDataBean, which FriendAdapter sets to forward taps to its own listener.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.hyphenate.easeui.model.FriendBean;

public class FriendItemAdapter extends AFinalRecyclerViewAdapter<FriendBean.FriendDataBean> {

    public FriendItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_friend_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_service_money)
        TextView tvServiceMoney;
        @BindView(R.id.llyt_right)
        LinearLayout llytRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {
            // Final so the row's click handler can report this item.
            final FriendBean.FriendDataBean item = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context);
            // Empty or null values clear the text, so a recycled row does not keep the previous
            // friend's nickname or name.
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvNickName.setText("" + item.getNickname());
            } else {
                tvNickName.setText("");
            }
            if (!StringUtils.isEmpty(item.getName())) {
                tvAddress.setText("" + item.getName());
            } else {
                tvAddress.setText("");
            }
            // Money wins unless it is empty or exactly "0.00". Then a positive score is used, and
            // "0" is shown last. So "12.50" shows "12.50元"; "0.00" with score 30 shows "30积分";
            // "0.00" with score 0 shows "0". Only the exact string "0.00" is skipped, so "0.0"
            // shows "0.0元".
            if (!StringUtils.isEmpty(item.getServe_money()) && !"0.00".equals(item.getServe_money())) {
                tvServiceMoney.setText(item.getServe_money() + "元");
            }else if (item.getServe_score()>0){
                tvServiceMoney.setText(item.getServe_score() + "积分");
            }else {
                tvServiceMoney.setText("0");
            }

            // The listener is read when the tap happens, so one set on the adapter after binding
            // is still used. The position is the one this row was bound with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

        }
    }
}
