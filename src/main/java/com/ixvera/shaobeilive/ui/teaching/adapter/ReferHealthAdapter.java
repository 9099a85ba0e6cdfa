/*
 * Lists ReferHealthBean patients through the AFinalRecyclerViewAdapter base and starts
 * EmChatActivity straight from the row, without going through the base's item listener. The mode
 * passed to the constructor is fixed for the adapter's life and is put on every chat intent, so
 * one adapter instance serves one mode.
 */
package com.ixvera.shaobeilive.ui.teaching.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.video.model.ReferHealthBean;

/**
 * Patients who asked the doctor something: avatar and name; a row opens the chat with that
 * patient. The mode is handed to EmChatActivity as its "type": 1 for health consultations
 * (HealthFragment), 2 for inquiries (InquiryActivity), whose messages are also reported to the
 * server.
 */
public class ReferHealthAdapter extends AFinalRecyclerViewAdapter<ReferHealthBean> {

    /**
     * Chat mode forwarded unchanged as the intent's "type" extra; it is never changed after
     * construction.
     */
    private final int mType;

    public ReferHealthAdapter(Activity activity, int type) {
        super(activity);
        mType = type;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_refer_health, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civAvatar;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            civAvatar = itemView.findViewById(R.id.civ_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        private void showData(final int position) {
            final ReferHealthBean item = getItem(position);
            // Avatar path is made into a full URL. ic_no_head is the picture used in its place
            // when there is no photo.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civAvatar, m_Context, R.mipmap.ic_no_head);
            // Uses realname unless StringUtils.isEmpty reports it empty, and otherwise the
            // nickname. For example, realname "Wang" with nickname "w01" shows "Wang".
            String name = StringUtils.isEmpty(item.getRealname()) ? item.getNickname() : item.getRealname();
            // The nickname fallback may itself be null, which becomes an empty string here.
            tvName.setText(name == null ? "" : name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Started from the adapter's activity, so the chat opens on top of the list
                    // screen's task.
                    Intent intent = new Intent(m_Activity, EmChatActivity.class);
                    // Putting the bean into an intent requires ReferHealthBean to be Serializable
                    // or Parcelable. The receiving activity must read it back under the same
                    // data_key key.
                    intent.putExtra("data_key", item);
                    intent.putExtra("type", mType);
                    m_Activity.startActivity(intent);
                }
            });
        }
    }
}
