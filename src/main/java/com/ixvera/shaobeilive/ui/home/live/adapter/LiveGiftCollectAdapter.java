/*
 * Feeds a RecyclerView list of LiveUserBean.CompereBean items, one row per item, through the
 * AFinalRecyclerViewAdapter base. The base calls onCreateCustomerViewHolder to inflate
 * item_live_gift_collect into a ViewHolder, then onBindCustomerViewHolder, which hands the
 * position to ViewHolder.showData. showData reads each value from the item's doctor object and
 * sets the avatar, nickname, a joined division/rank/hospital line, a VIP grade and a selection
 * icon. It hides that icon on the row whose user id matches the stored user id. Row clicks go to
 * the base's mOnItemClickListener with the position and item.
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
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveUserBean;

public class LiveGiftCollectAdapter extends AFinalRecyclerViewAdapter<LiveUserBean.CompereBean> {

    public LiveGiftCollectAdapter(Context $context) {
        super($context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup $parent, int $viewType) {
        return new LiveGiftCollectAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_live_gift_collect, $parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder $holder, int $position) {
        // The cast holds because onCreateCustomerViewHolder only creates this adapter's
        // ViewHolder.
        LiveGiftCollectAdapter.ViewHolder holder = (LiveGiftCollectAdapter.ViewHolder) $holder;
        holder.showData($position);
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
        @BindView(R.id.iv_select)
        ImageView ivSelect;


        public ViewHolder(View $itemView) {
            super($itemView);
            // Fills the @BindView fields from the row view, and they must be set before showData
            // runs.
            ButterKnife.bind(this, $itemView);
        }

        /**
         * Every text field below is set on each bind, so a recycled row does not keep the
         * previous item's text when a field is empty.
         */
        public void showData(final int position) {
            final LiveUserBean.CompereBean item = getItem(position);

            // Builds the avatar URL from the doctor's avatar with NetUrlUtils.createPhotoUrl and
            // loads it into civAvatar, passing the ic_null_header resource.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getDoctor().getAvatar()), civAvatar, m_Context, R.mipmap.ic_null_header);

            if (!StringUtils.isEmpty(item.getDoctor().getNickname())) {
                tvNickName.setText(item.getDoctor().getNickname() + "");
            } else {
                tvNickName.setText("");
            }

            //科室、职称、医院

            if (StringUtils.isEmpty(item.getDoctor().getDivision()) || StringUtils.isEmpty(item.getDoctor().getRank())
                    || StringUtils.isEmpty(item.getDoctor().getHospital())) {
                // Every combination of present fields is joined with two spaces; with none
                // present, tvContent is cleared.
                if ((StringUtils.isEmpty(item.getDoctor().getDivision()))) {
                    if ((StringUtils.isEmpty(item.getDoctor().getRank()))) {
                        if (!(StringUtils.isEmpty(item.getDoctor().getHospital()))) {
                            tvContent.setText(item.getDoctor().getHospital());// 只有医院
                        } else {
                            tvContent.setText("");
                        }
                    } else if (!(StringUtils.isEmpty(item.getDoctor().getHospital()))) {
                        tvContent.setText(item.getDoctor().getRank() + "  " + item.getDoctor().getHospital()); //职称、医院
                    } else {
                        tvContent.setText(item.getDoctor().getRank());
                    }
                } else if ((StringUtils.isEmpty(item.getDoctor().getRank())))
                {
                    if ((StringUtils.isEmpty(item.getDoctor().getHospital()))) {
                        tvContent.setText(item.getDoctor().getDivision()); //科室
                    } else {
                        tvContent.setText(item.getDoctor().getDivision() + "  " + item.getDoctor().getHospital());
                    }
                } else if ((StringUtils.isEmpty(item.getDoctor().getHospital()))) {
                    tvContent.setText(item.getDoctor().getDivision() + "  " + item.getDoctor().getRank()); //科室、职称
                }
            } else {
                // All three values are present here, so "A", "B" and "C" give "A  B  C".
                tvContent.setText(item.getDoctor().getDivision() + "  " + item.getDoctor().getRank() + "  " + item.getDoctor().getHospital());
            }


            // A level of 0 hides the grade, and level 3 shows "VIP3".
            if (item.getDoctor().getLevel() == 0) {
                tvGarde.setVisibility(View.GONE);
            } else {
                tvGarde.setVisibility(View.VISIBLE);
                tvGarde.setText("VIP" + item.getDoctor().getLevel());
            }

            // The icon follows the doctor's select flag and is set on every bind, so a recycled
            // row does not keep a stale state.
            if (item.getDoctor().isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_pitch_on);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
            }

            // The item's user_id is turned into a string to compare with the stored uid, and the
            // current user's own row hides the selection icon.
            if (MyApplication.mPreferenceProvider.getUId().equals(item.getUser_id()+"")) {
                ivSelect.setVisibility(View.GONE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
            }

            // The listener captures the position and item from this bind, and a later rebind of
            // the same view replaces it. Nothing is called when no listener is set.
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
