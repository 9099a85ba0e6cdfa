/*
 * Shows InviteCommentBean items as avatar-only rows inflated from item_invite_comment2. The flow
 * matches InviteCommentAdapter and only the row layout differs. showData reads the item at the
 * bound position and passes its avatar through NetUrlUtils.createPhotoUrl to ImageUtils.getPic.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.exchange.bean.InviteCommentBean;
import com.yalantis.ucrop.view.CropImageView;

public class InviteCommentAdapter2 extends AFinalRecyclerViewAdapter<InviteCommentBean> {

    @BindView(R.id.civ_avatar)
    CropImageView civAvatar;

    public InviteCommentAdapter2(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The item_invite_comment2 layout must contain a CircleImageView with id civ_avatar, or
        // the holder's binding throws.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_invite_comment2, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            // getItem belongs to the enclosing adapter; the inner ViewHolder reaches it through
            // its implicit outer reference.
            InviteCommentBean inviteCommentBean = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(inviteCommentBean.getAvatar()), civAvatar, m_Context);
        }
    }


}
