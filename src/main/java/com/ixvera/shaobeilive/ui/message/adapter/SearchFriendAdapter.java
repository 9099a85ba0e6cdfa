/*
 * Lists search results, each showing an avatar loaded from a URL built by NetUrlUtils, a nickname
 * with a gender icon, and one line built from two optional titles. Tapping a row reports it
 * through the base adapter's item-click listener with the row's bean and position. Every shown
 * field is reset on each bind so recycled rows keep nothing from earlier entries.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.SearchFriendBean;

public class SearchFriendAdapter extends AFinalRecyclerViewAdapter<SearchFriendBean> {

    public SearchFriendAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_search_friend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            final SearchFriendBean item = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context);
            // An empty nickname clears whatever text the recycled row already had.
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvName.setText("" + item.getNickname());
            } else {
                tvName.setText("");
            }
            // Only the value 1 selects the first icon; any other value, including 0 or an unknown
            // code, gets the second.
            if (item.getGender() == 1) {
                //1男/其他女
                Drawable genderIcon = m_Context.getResources().getDrawable(R.mipmap.ic_blue_portrait);
                // The icon goes in the right-hand slot, after the name, and its own size is used
                // as its bounds.
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, genderIcon, null);
            } else {
                Drawable genderIcon = m_Context.getResources().getDrawable(R.mipmap.ic_interest_women);
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, genderIcon, null);
            }
            // Example: titles "A" and "B" give "A  B". Only "A" gives "A  " with two trailing
            // spaces, and only "B" gives "B  ".
            if (!StringUtils.isEmpty(item.getI_title()) && !StringUtils.isEmpty(item.getR_title())) {
                tvPosition.setText(item.getI_title() + "  " + item.getR_title());
            } else if (!StringUtils.isEmpty(item.getI_title()) && StringUtils.isEmpty(item.getR_title())) {
                tvPosition.setText(item.getI_title() + "  ");
            } else if (StringUtils.isEmpty(item.getI_title()) && !StringUtils.isEmpty(item.getR_title())) {
                // When both titles are empty the line is cleared below.
                tvPosition.setText(item.getR_title() + "  ");
            } else {
                // Clearing here makes sure a recycled row loses its old title line.
                tvPosition.setText("");
            }
            // The whole row is clickable. The listener is replaced on each bind with the current
            // position and bean.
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
