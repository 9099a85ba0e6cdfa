/*
 * Shows SystemMessageBean items in item_system_notification rows. Each bind fetches the item by
 * position and writes time, title and content. It then picks the text colour and the 未读 marker
 * from is_read, so a row redrawn after the read flag changes shows its new state. Taps go with
 * position and item to the base adapter's listener, if one is set.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.bean.SystemMessageBean;

/**
 * Clinic system messages: time, title, content and an unread marker, on the same row as the
 * message tab's system notifications. A tap goes to the listener, which marks the message read.
 */
public class SystemMessageAdapter extends AFinalRecyclerViewAdapter<SystemMessageBean> {

    public SystemMessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_system_notification, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvSystemTime;
        TextView tvSystemTitle;
        TextView tvContent;
        TextView tvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSystemTime = itemView.findViewById(R.id.tv_system_time);
            tvSystemTitle = itemView.findViewById(R.id.tv_system_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvMessage = itemView.findViewById(R.id.tv_message);
        }

        /**
         * Takes only the position and reads the item itself, so the click below reports the same
         * bean that was drawn.
         */
        private void showData(final int position) {
            final SystemMessageBean item = getItem(position);
            // Missing time, title or content is shown as empty text.
            tvSystemTime.setText(item.getCreatetime() == null ? "" : item.getCreatetime());
            tvSystemTitle.setText(item.getTitle() == null ? "" : item.getTitle());
            tvContent.setText(item.getContent() == null ? "" : item.getContent());
            // is_read 1 is read: grey text, no marker; anything else is unread.
            boolean read = item.getIs_read() == 1;
            // is_read 1 gives color_999999 for title and content and hides the marker; is_read 0
            // or 2 gives color_333333 and shows it.
            int color = m_Context.getResources().getColor(read ? R.color.color_999999 : R.color.color_333333);
            tvSystemTitle.setTextColor(color);
            tvContent.setTextColor(color);
            // The marker text is set on every bind rather than left to the layout.
            tvMessage.setText("未读");
            tvMessage.setVisibility(read ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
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
