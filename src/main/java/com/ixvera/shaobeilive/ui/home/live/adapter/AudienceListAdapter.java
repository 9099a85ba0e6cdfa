/*
 * Shows LiveUserBean.CompereBean entries as rows, each with the doctor's avatar, nickname, VIP
 * level and a joined division/rank/hospital line. Two adapter-wide flags, set through setCompere
 * and setBanned, decide whether every row shows llytCompere and tvRelieveBanned. These flags are
 * read only in showData, so a change appears only on rows bound after it. Clicks on the whole row,
 * on llytCompere and on tvRelieveBanned all go to the single mOnItemClickListener from the base
 * adapter. That listener tells them apart by the clicked view.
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
import com.ixvera.shaobeilive.ui.home.live.bean.LiveUserBean;

public class AudienceListAdapter extends AFinalRecyclerViewAdapter<LiveUserBean.CompereBean> {

    /**
     * Applies to all rows at once, not per item. The default false hides llytCompere.
     */
    private boolean isCompere = false;
    /**
     * Applies to all rows at once. The default false hides tvRelieveBanned.
     */
    private boolean isBanned = false;

    public AudienceListAdapter(Context context) {
        super(context);
    }

    public void setCompere(boolean compere) {
        isCompere = compere;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing viewGroup
        // still gives the inflated root its layout params.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_audience_list, viewGroup, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever creates ViewHolder instances.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
        ((ViewHolder) baseRecyclerViewHolder).showData(i);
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void showData(int position) {
            LiveUserBean.CompereBean item = getItem(position);
            // Builds the avatar URL with NetUrlUtils.createPhotoUrl. It passes
            // R.mipmap.ic_null_header as the fallback image for civAvatar.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getDoctor().getAvatar()), civAvatar, m_Context, R.mipmap.ic_null_header);
            // When the nickname is empty the text is cleared, so a recycled row does not keep the
            // previous row's name.
            if (!StringUtils.isEmpty(item.getDoctor().getNickname())) {
                tvNickName.setText("" + item.getDoctor().getNickname());
            } else {
                tvNickName.setText("");
            }
            // Joins division, rank and hospital with two spaces, leaving out empty parts: "A",
            // "B", "C" gives "A  B  C", and an empty division gives "B  C". With all three empty
            // tvContent is cleared.
            if (!StringUtils.isEmpty(item.getDoctor().getDivision()) && !StringUtils.isEmpty(item.getDoctor().getRank()) && !StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getDivision() + "  " + item.getDoctor().getRank() + "  " + item.getDoctor().getHospital());
            } else if (StringUtils.isEmpty(item.getDoctor().getDivision()) && !StringUtils.isEmpty(item.getDoctor().getRank()) && !StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getRank() + "  " + item.getDoctor().getHospital());
            } else if (StringUtils.isEmpty(item.getDoctor().getDivision()) && StringUtils.isEmpty(item.getDoctor().getRank()) && !StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getHospital());
            } else if (!StringUtils.isEmpty(item.getDoctor().getDivision()) && !StringUtils.isEmpty(item.getDoctor().getRank()) && StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getDivision()+ "  " +item.getDoctor().getRank());
            } else if (!StringUtils.isEmpty(item.getDoctor().getDivision()) && StringUtils.isEmpty(item.getDoctor().getRank()) && StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getDivision());
            } else if (!StringUtils.isEmpty(item.getDoctor().getDivision()) && StringUtils.isEmpty(item.getDoctor().getRank()) && !StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getDivision() + "  " + item.getDoctor().getHospital());
            } else if (StringUtils.isEmpty(item.getDoctor().getDivision()) && !StringUtils.isEmpty(item.getDoctor().getRank()) && StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvContent.setText(item.getDoctor().getRank());
            } else {
                tvContent.setText("");
            }
            // Level 0 hides the badge. Any other level shows it, so level 3 reads "VIP3". Both
            // branches set visibility, so a recycled row never keeps another row's badge.
            if (item.getDoctor().getLevel() == 0) {
                tvGarde.setVisibility(View.GONE);
            } else {
                tvGarde.setVisibility(View.VISIBLE);
                tvGarde.setText("VIP"+ item.getDoctor().getLevel());
            }
            // Both flags set visibility in both branches, since a recycled row may arrive in
            // either state.
            if (isCompere) {
                llytCompere.setVisibility(View.VISIBLE);
            } else {
                llytCompere.setVisibility(View.GONE);
            }
            if (isBanned) {
                tvRelieveBanned.setVisibility(View.VISIBLE);
            } else {
                tvRelieveBanned.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind. Each one captures the position and item of
            // this bind, so the callback gets the row's data at bind time.
            tvRelieveBanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, clicks on any of the three targets are silently
                    // ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
            llytCompere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
            // The whole row reports through the same callback as the two inner views. The listener
            // can only tell them apart by comparing v against itemView, llytCompere or
            // tvRelieveBanned.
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
