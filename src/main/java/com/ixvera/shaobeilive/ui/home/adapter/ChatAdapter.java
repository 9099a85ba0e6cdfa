/*
 * Turns socket message beans into rows of a RecyclerView list. onBindCustomerViewHolder passes the
 * bean at each position to ChatViewHolder.setContent. setContent first resets the recycled row
 * through onRefresh. It then uses the bean's type string to show one of three sections: a single
 * text line, a name with an image, or a gift block. Taps on either image go to the adapter's
 * shared item click listener, together with the row's position and bean.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.bean.SocketResponseBodyBean;

/**
 * 聊天适配器
 */
public class ChatAdapter extends AFinalRecyclerViewAdapter<SocketResponseBodyBean> {


    public ChatAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_chat layout, whatever viewType is. Each message type only
        // switches sections of that layout on or off.
        return new ChatViewHolder(m_Inflater.inflate(R.layout.item_chat, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // The cast holds because onCreateCustomerViewHolder only creates ChatViewHolder instances.
        chatViewHolder.setContent(getItem(position),position);
    }

    protected class ChatViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.llyt_img)
        LinearLayout llytImg;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;

        @BindView(R.id.tv_gift_content)
        TextView tvGiftContent;
        @BindView(R.id.tv_banned)
        TextView tvBanned;
        @BindView(R.id.iv_gift_img)
        ImageView ivGiftImg;
        @BindView(R.id.rllt_gift)
        RelativeLayout rlltGift;

        /**
         * Holds the text colors tvItem had in the inflated layout, so quiz rows can switch to the
         * theme color and later rows can switch back.
         */
        private final ColorStateList tvItemColors;

        public ChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, since tvItem is null until the binding fills it.
            // No setTextColor has run yet, so the layout's own colors are saved.
            tvItemColors = tvItem.getTextColors();
        }

        private void setContent(final SocketResponseBodyBean bean, final int position) {
            // Runs before the switch so that every section starts hidden and empty. A type that no
            // case matches therefore leaves the whole row hidden, and no text, image or color from
            // the row's previous message stays visible.
            onRefresh();

            // A switch on a String throws NullPointerException when the value is null, so every
            // bean needs a non-null type.
            switch (bean.getType()) {
                case "join_ok":
                    tvItem.setVisibility(View.VISIBLE);
                    // Uses the local user's nickname from preferences rather than any name in the
                    // bean, followed by the bean's msg, for example "Amy:" plus msg.
                    tvItem.setText(MyApplication.mPreferenceProvider.getNickname() + ":" + bean.getMsg());
                    break;
                case "send_group_ok":
                    tvItem.setVisibility(View.VISIBLE);
                    tvItem.setText(bean.getNickname() + ":" + bean.getContent());
                    break;
                case "say_ok":
                    tvItem.setVisibility(View.VISIBLE);
                    // Joins two fields of the bean itself, content then content_origin, with a
                    // colon between them.
                    tvItem.setText(bean.getContent() + ":" + bean.getContent_origin());
                    break;
//                图片
                case "image_success":
                    llytImg.setVisibility(View.VISIBLE);
                    // This label ends with a full-width colon. The "1" case below shows only the
                    // nickname, and gets its image path from image instead of content.
                    tvName.setText(bean.getNickname() + "：");
                    if (bean != null && !StringUtils.isEmpty(bean.getContent())){
                        // createPhotoUrl turns the stored path into a loadable URL. An empty
                        // content leaves ivImg cleared by onRefresh.
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getContent()), ivImg, m_Activity);
                    }
                    break;
                case "1":
                    llytImg.setVisibility(View.VISIBLE);
                    tvName.setText("" + bean.getNickname());
                    if (bean != null && !StringUtils.isEmpty(bean.getImage())){
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getImage()), ivImg, m_Activity);
                    }
                    break;
//                礼物
                case "group_gift":
                    rlltGift.setVisibility(View.VISIBLE);
                    // Each gift field is set only when its value is non-empty. onRefresh clears
                    // the gift text and image first, so a recycled row shows nothing where this
                    // gift has none.
                    if (!StringUtils.isEmpty(bean.getUser_name())){
                        tvGiftName.setText(bean.getUser_name() + "：");
                    }
                    if (!StringUtils.isEmpty(bean.getGiftTitle())){
                        // For example, user_name "Li", gift_num 2, giftTitle "Rose" and name
                        // "Wang" give "Li赠送2个Rose给Wang". Only giftTitle is checked here; the other
                        // three values are joined as they are.
                        tvGiftContent.setText(bean.getUser_name()+"赠送"+bean.getGift_num()+"个"+bean.getGiftTitle()+"给"+bean.getName());
                    }
                    if (!StringUtils.isEmpty(bean.getGift_image())){
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getGift_image()), ivGiftImg, m_Activity);
                    }
                    break;
                case "3":
                    // Uses the same gift block as group_gift, but the name comes from nickname and
                    // the message text from content_text.
                    rlltGift.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(bean.getNickname())){
                        tvGiftName.setText(bean.getNickname() + "：");
                    }
                    if (!StringUtils.isEmpty(bean.getContent_text())){
                        tvGiftContent.setText(""+bean.getContent_text());
                    }
                    if (bean != null && !StringUtils.isEmpty(bean.getGift_image())) {
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getGift_image()), ivGiftImg, m_Activity);
                    }
                    break;
//               问答
                case "quiz":
                // Both quiz types fall through to the same branch, which shows a single text line
                // like send_group_ok's, drawn in the theme color.
                case "quiz_success":
                    tvItem.setVisibility(View.VISIBLE);
                    // The theme color is set here and reset to the layout color in onRefresh.
                    tvItem.setTextColor(m_Activity.getResources().getColor(R.color.theme));
                    tvItem.setText(bean.getNickname() + ":" + bean.getContent());
                    break;
            }

            // Listeners are set again on every bind, for every message type. Each one therefore
            // reports the bean and position of the current binding, not those of the message this
            // recycled row showed before.
            ivGiftImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The clicked view is passed as the first argument, so one listener can
                        // tell a gift image tap from a chat image tap.
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });

            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });

        }

        /**
         * Puts the row back into a blank state. All four sections are hidden, tvItem gets its
         * layout colors back, and both images and both gift texts are emptied, so a case that
         * fills only part of a section leaves no old values behind.
         */
        private void onRefresh() {
            llytImg.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            rlltGift.setVisibility(View.GONE);
            tvBanned.setVisibility(View.GONE);
            tvItem.setTextColor(tvItemColors);
            ivImg.setImageDrawable(null);
            tvGiftName.setText("");
            tvGiftContent.setText("");
            ivGiftImg.setImageDrawable(null);
        }
    }


}
