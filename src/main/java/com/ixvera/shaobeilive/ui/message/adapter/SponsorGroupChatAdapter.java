/*
 * Lists friends grouped under a letter key. Each FriendBean row holds a header and a nested list
 * of its FriendDataBean entries. showData sets the header from the key and builds a new
 * SponsorGroupChatItemAdapter for the nested CustomRecyclerView, filled from the bean's data.
 * Clicks on nested entries are forwarded through this adapter's own OnClickListener, which
 * receives the tapped entry rather than the group.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.hyphenate.easeui.model.FriendBean;

public class SponsorGroupChatAdapter extends AFinalRecyclerViewAdapter<FriendBean> {

    /**
     * Set through setOnClickListener. It is read when a nested click happens, not at bind time, so
     * setting it after rows are bound still takes effect.
     */
    private SponsorGroupChatAdapter.OnClickListener mOnClickListener;

    public SponsorGroupChatAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SponsorGroupChatAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_new_friend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SponsorGroupChatAdapter.ViewHolder viewHolder = (SponsorGroupChatAdapter.ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_pinyin)
        TextView tvPinyin;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            FriendBean item = getItem(position);
            // A space is put before the key, so a key of A shows as " A".
            tvPinyin.setText(" "+item.getKey());

            // Each bind creates a new layout manager and nested adapter. A recycled row therefore
            // drops the previous group's entries instead of reusing that adapter.
            LinearLayoutManager manager = new LinearLayoutManager(m_Context) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rlvLayout.setLayoutManager(manager);
            SponsorGroupChatItemAdapter groupChatItemAdapter = new SponsorGroupChatItemAdapter(m_Context);
            rlvLayout.setAdapter(groupChatItemAdapter);
            groupChatItemAdapter.refreshList(item.getData());
            groupChatItemAdapter.setOnItemClickListener(new OnItemClickListener<FriendBean.FriendDataBean>() {
                @Override
                public void onItemClick(View view, int position, FriendBean.FriendDataBean item) {
                    if (mOnClickListener != null){
                        mOnClickListener.onItemClick(view, position, item);
                    }
                }
                @Override
                public void onItemLongClick(View view, int position, FriendBean.FriendDataBean item) {
                }
            });
        }
    }

    public void setOnClickListener(SponsorGroupChatAdapter.OnClickListener listener){
        mOnClickListener = listener;
    }

    public interface OnClickListener{
        void onItemClick(View view, int position, FriendBean.FriendDataBean item);
    }

}
