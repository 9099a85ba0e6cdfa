/*
 * Shows friend requests in groups: each outer row shows a label taken from the group's time and a
 * nested CustomRecyclerView whose NewFriendItemAdapter lists that group's FriendBean entries. A
 * click inside a nested list is passed on through the one OnClickListener set on this outer
 * adapter. The caller therefore gets the FriendBean and its index inside its own group, not the
 * outer row position. The outer rows themselves have no click handling.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.bean.NewFriendBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class NewFriendAdapter extends AFinalRecyclerViewAdapter<NewFriendBean> {


    public NewFriendAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_new_friend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    /**
     * Read only when a nested click happens, so a listener set after rows are bound still receives
     * clicks; while it is null, clicks are dropped.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(View view, int position, NewFriendBean.FriendBean bean);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_pinyin)
        TextView tvPinyin;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            // Each bind builds a new layout manager and a new inner adapter, so a recycled outer
            // row never keeps the previous group's inner list.
            final NewFriendBean item = getItem(position);
            // The leading space is part of the shown label.
            tvPinyin.setText(" " + item.getTime());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Context) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rlvLayout.setLayoutManager(linearLayoutManager);
            NewFriendItemAdapter adapter = new NewFriendItemAdapter(m_Context);
            rlvLayout.setAdapter(adapter);
            adapter.refreshList(item.getData());
            adapter.setOnItemClickListener(new OnItemClickListener<NewFriendBean.FriendBean>() {
                @Override
                public void onItemClick(View v, int position, NewFriendBean.FriendBean data) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(v, position, data);
                    }
                }

                @Override
                public void onItemLongClick(View v, int position, NewFriendBean.FriendBean data) {

                }
            });
        }
    }
}
