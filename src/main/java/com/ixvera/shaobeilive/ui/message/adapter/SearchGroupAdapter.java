/*
 * Shows group search results in a RecyclerView, one item_search_group row per SearchGroupBean.
 * onCreateCustomerViewHolder inflates the row, and the ViewHolder binds its views through
 * ButterKnife. onBindCustomerViewHolder hands the position to showData, which reads the item
 * through the inherited getItem and fills in avatar, name, member count and ID. Only the add
 * button is wired: it reports the view, position and item to the inherited item-click listener.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.SearchGroupBean;

public class SearchGroupAdapter extends AFinalRecyclerViewAdapter<SearchGroupBean> {

    public SearchGroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_search_group, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_heand)
        ImageView ivHeand;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_group_id)
        TextView tvGroupId;
        @BindView(R.id.rllt_title)
        RelativeLayout rlltTitle;
        @BindView(R.id.tv_group_content)
        TextView tvGroupContent;
        @BindView(R.id.tv_group_add)
        TextView tvGroupAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            SearchGroupBean item = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), ivHeand, m_Context, R.drawable.ease_groups_icon);
            // The name is only shown when non-empty; otherwise the recycled row's text is cleared.
            if (!StringUtils.isEmpty(item.getGroup_name())) {
                tvGroupName.setText(""+item.getGroup_name());
            } else {
                tvGroupName.setText("");
            }
            // The count is always shown, wrapped in brackets; for example a count of 25 shows as
            // "[25]".
            tvGroupNum.setText("["+item.getGroup_number()+"]");
            // As with the name, an empty ID clears whatever ID text the recycled view last held.
            if (!StringUtils.isEmpty(item.getGroup_id())) {
                tvGroupId.setText("ID:"+item.getGroup_id());
            } else {
                tvGroupId.setText("");
            }
            // A new listener is set on every bind and replaces the one left by the row's previous
            // item. It captures this bind's position and item, and does nothing while no listener
            // is registered.
            tvGroupAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
