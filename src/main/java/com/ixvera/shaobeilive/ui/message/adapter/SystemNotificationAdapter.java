package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.bean.SystemNotificationBean;

/**
 * 功能描述：系统通知
 */
public class SystemNotificationAdapter extends AFinalRecyclerViewAdapter<SystemNotificationBean> {
    /**
     * Rows show the time, title and content of each notification, plus an unread marker.
     */
    public SystemNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_system_notification, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_system_time)
        TextView tvSystemTime;
        @BindView(R.id.tv_system_title)
        TextView tvSystemTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            SystemNotificationBean item = getItem(position);
            // Each text is set only when non-empty, so a recycled row may keep the previous
            // notification's values.
            if (!StringUtils.isEmpty(item.getCreatetime())) {
                tvSystemTime.setText(item.getCreatetime());
            }
            if (!StringUtils.isEmpty(item.getTitle())) {
                tvSystemTitle.setText(item.getTitle());
            }
            if (!StringUtils.isEmpty(item.getContent())) {
                tvContent.setText(item.getContent());
            }
            // is_read equal to 1 means read, giving grey text and a hidden marker. Any other
            // value, including 0, is treated as unread. Both branches set colour and visibility,
            // so recycled rows are always reset.
            if (item.getIs_read() == 1){
                tvSystemTitle.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                tvContent.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                tvMessage.setVisibility(View.GONE);
            }else {
                tvSystemTitle.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                tvContent.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                tvMessage.setVisibility(View.VISIBLE);
            }
            // The whole row is clickable, and the listener is rebuilt on each bind to capture the
            // current position.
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
