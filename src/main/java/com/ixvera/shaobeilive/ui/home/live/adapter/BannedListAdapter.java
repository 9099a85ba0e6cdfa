/*
 * Shows a list of members, each row with an avatar, nickname, VIP tag and a line built from
 * division, rank and hospital. Two adapter-wide flags choose which action views a row offers: the
 * compere controls when isCompere is set, otherwise the lift-ban button only when isBanned is set.
 * All taps, whether on the row, the compere area or the lift-ban button, go to the one item-click
 * listener from the base adapter. The listener can tell them apart by the view it receives. Set
 * the flags before the list is bound, because they are read only while a row is being bound.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixvera.shaobeilive.ui.home.live.bean.BannedBean;

public class BannedListAdapter extends AFinalRecyclerViewAdapter<BannedBean> {

    /**
     * Read on every bind; when true it overrides isBanned and hides the lift-ban button.
     */
    private boolean isCompere = false;
    private boolean isBanned = false;

    /**
     * The setters do not refresh rows. Rows already on screen change only when they are bound
     * again.
     */
    public void setCompere(boolean compere) {
        isCompere = compere;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public BannedListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new com.ixvera.shaobeilive.ui.home.live.adapter.BannedListAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_audience_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This cast holds because onCreateCustomerViewHolder only ever creates this ViewHolder
        // type.
        com.ixvera.shaobeilive.ui.home.live.adapter.BannedListAdapter.ViewHolder viewHolder = (com.ixvera.shaobeilive.ui.home.live.adapter.BannedListAdapter.ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_garde)
        TextView tvGarde;
        @BindView(R.id.llyt_name)
        LinearLayout llytName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_relieve_banned)
        TextView tvRelieveBanned;
        @BindView(R.id.iv_compere_vice)
        ImageView ivCompereVice;
        @BindView(R.id.iv_compere_camera)
        ImageView ivCompereCamera;
        @BindView(R.id.llyt_compere)
        LinearLayout llytCompere;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the companion binding class; every field stays
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            // Text views are set on every bind, so a recycled row does not keep a previous
            // member's nickname or content line.
            BannedBean itemValue = getItem(position);

            // The avatar URL is built from the bean's avatar value, and ic_null_header is passed
            // as the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(itemValue.getAvatar()), civAvatar, m_Context, R.mipmap.ic_null_header);
            if (!StringUtils.isEmpty(itemValue.getNickname())) {
                tvNickName.setText(itemValue.getNickname() + "");
            } else {
                tvNickName.setText("");
            }

            // Joins division, rank and hospital with two spaces, skipping empty parts. All eight
            // empty/non-empty combinations are handled; when all are empty tvContent is cleared.
            // Example: division empty, rank "A", hospital "B" gives "A  B".
            if (!StringUtils.isEmpty(itemValue.getDivision()) && !StringUtils.isEmpty(itemValue.getRank()) && !StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getDivision() + "  " + itemValue.getRank() + "  " + itemValue.getHospital());
            } else if (StringUtils.isEmpty(itemValue.getDivision()) && !StringUtils.isEmpty(itemValue.getRank()) && !StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getRank() + "  " + itemValue.getHospital());
            } else if (StringUtils.isEmpty(itemValue.getDivision()) && StringUtils.isEmpty(itemValue.getRank()) && !StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getHospital());
            } else if (!StringUtils.isEmpty(itemValue.getDivision()) && !StringUtils.isEmpty(itemValue.getRank()) && StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getDivision() + "  " + itemValue.getRank());
            } else if (!StringUtils.isEmpty(itemValue.getDivision()) && StringUtils.isEmpty(itemValue.getRank()) && StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getDivision());
            } else if (!StringUtils.isEmpty(itemValue.getDivision()) && StringUtils.isEmpty(itemValue.getRank()) && !StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getDivision() + "  " + itemValue.getHospital());
            } else if (StringUtils.isEmpty(itemValue.getDivision()) && !StringUtils.isEmpty(itemValue.getRank()) && StringUtils.isEmpty(itemValue.getHospital())) {
                tvContent.setText(itemValue.getRank());
            } else {
                tvContent.setText("");
            }
            // Level 0 hides the tag. Any other level shows it, for example level 3 shows "VIP3".
            // Both branches set visibility, so a recycled row never keeps an old tag.
            if (itemValue.getLevel() == 0) {
                tvGarde.setVisibility(View.GONE);
            } else {
                tvGarde.setVisibility(View.VISIBLE);
                tvGarde.setText("VIP" + itemValue.getLevel());
            }

            // The visibility results are: compere shows llytCompere and hides the lift-ban button;
            // not compere but banned hides llytCompere and shows the button; neither hides both.
            if (isCompere) {
                llytCompere.setVisibility(View.VISIBLE);
                tvRelieveBanned.setVisibility(View.GONE);
            } else {
                llytCompere.setVisibility(View.GONE);
                if (isBanned){
                    tvRelieveBanned.setVisibility(View.VISIBLE);
                }else {
                    tvRelieveBanned.setVisibility(View.GONE);
                }
            }

            // The listeners are set again on each bind so that they capture this bind's position
            // and item. All three pass the tapped view as v, which is how the receiver tells a
            // lift-ban tap from a compere or row tap.
            tvRelieveBanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, itemValue);
                    }
                }
            });
            llytCompere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, itemValue);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, itemValue);
                    }
                }
            });
        }

    }
}
