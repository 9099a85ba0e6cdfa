package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.ChatMessageListBean;
import com.ixvera.shaobeilive.widget.SwipeMenuLayout;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.Date;

/**
 * Shows the chat list rows: avatar, name, a preview of the last message, time and unread count,
 * with a swipe-out delete button.
 */
public class ChatMessageListAdapter extends AFinalRecyclerViewAdapter<ChatMessageListBean> {
    public ChatMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_chat_message_num)
        TextView tvChatMessageNum;
        @BindView(R.id.tv_message_name)
        TextView tvMessageName;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.sml_layout)
        SwipeMenuLayout smlLayout;
        @BindView(R.id.rllt_main)
        RelativeLayout rlltMain;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, not per bind, because the swipe setup does not depend on row
            // data.
            smlLayout.setIos(false).setLeftSwipe(true);
        }

        public void showData(int position) {
            ChatMessageListBean dataBean = getItem(position);
            // Falls back to the default header image when there is no avatar.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(dataBean.getAvatar()), civAvatar, m_Context, R.mipmap.ic_null_header);
            if (!StringUtils.isEmpty(dataBean.getName())) {
                // Chat type 1 takes the name through EaseUserUtils; every other type shows the
                // stored name as is.
                if (dataBean.getChat_type() == 1) {
                    EaseUserUtils.setUserNick(dataBean.getName(), tvMessageName);
                } else {
                    tvMessageName.setText(dataBean.getName() + "");
                }

            }
            // Only text messages keep their content, with emoji codes turned into images; other
            // types show a fixed label.
            if (dataBean.getMessage_type() == EMMessage.Type.TXT) {
                // An empty text message or an unlisted type leaves the previous text, so a
                // recycled row can show another chat's preview.
                if (!StringUtils.isEmpty(dataBean.getContent())) {
                    Spannable span = EaseSmileUtils.getSmiledText(m_Context, dataBean.getContent());
                    tvMessageContent.setText(span, TextView.BufferType.SPANNABLE);
                }

            } else if (dataBean.getMessage_type() == EMMessage.Type.IMAGE) {
                tvMessageContent.setText("[图片]");

            } else if (dataBean.getMessage_type() == EMMessage.Type.VIDEO) {
                tvMessageContent.setText("[视频]");
            } else if (dataBean.getMessage_type() == EMMessage.Type.LOCATION) {
                tvMessageContent.setText("[位置]");
            } else if (dataBean.getMessage_type() == EMMessage.Type.VOICE) {
                tvMessageContent.setText("[语音]");
            } else if (dataBean.getMessage_type() == EMMessage.Type.FILE) {
                tvMessageContent.setText("[文件]");
            }

            // A time of 0 or less leaves the time view untouched, which has the same recycling
            // effect as above.
            if (dataBean.getTime() > 0) {
                Date date = DateUtils.longToDate(dataBean.getTime(), "yyyy-MM-dd HH:mm:ss");
                String dateString = DateUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                tvMessageTime.setText(dateString + "");
            }

            // Badge rule: 1 to 99 shows the number, above 99 shows "99+", and 0 or negative hides
            // it; for example 150 shows "99+".
            if (dataBean.getMessage_num() > 0 && dataBean.getMessage_num() <= 99) {
                tvChatMessageNum.setVisibility(View.VISIBLE);
                tvChatMessageNum.setText(dataBean.getMessage_num() + "");

            } else if (dataBean.getMessage_num() > 99) {
                tvChatMessageNum.setVisibility(View.VISIBLE);
                tvChatMessageNum.setText("99+");
            } else {
                tvChatMessageNum.setVisibility(View.GONE);
            }


            // The row body and the delete button report to the same listener, so the handler has
            // to tell them apart by the clicked view's id.
            rlltMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, dataBean);
                    }
                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, dataBean);
                    }
                }
            });
        }
    }
}
