/*
 * Binds each PatientMessageBean to a recycled item_patient_message row. A null name or phone is
 * shown as empty text, and the tag line is hidden when the list is null or empty. The click
 * listener is set again on each bind so it captures the current bean. The launch goes through
 * m_Activity, so the result reaches that Activity's onActivityResult.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.clinic.activity.RecordActivity;
import com.ixvera.shaobeilive.ui.clinic.bean.PatientMessageBean;

/**
 * Rows of the clinic's patient list: avatar, name, gender and age, phone and tags. A row opens the
 * patient's case history (RecordActivity, where tags are added) for request code 108, on whose
 * RESULT_OK PatientMessageActivity reloads the list.
 */
public class PatientMessageAdapter extends AFinalRecyclerViewAdapter<PatientMessageBean> {

    public PatientMessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new PatientViewHolder(m_Inflater.inflate(R.layout.item_patient_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PatientViewHolder) holder).setContent(getItem(position));
    }

    protected class PatientViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civAvatar;
        TextView tvName;
        TextView tvInfo;
        TextView tvMobile;
        TextView tvTag;

        public PatientViewHolder(View itemView) {
            super(itemView);
            civAvatar = itemView.findViewById(R.id.civ_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }

        private void setContent(final PatientMessageBean bean) {
            // createPhotoUrl builds the picture address from the avatar value, and ic_no_head is
            // passed to getPic as the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), civAvatar, m_Context, R.mipmap.ic_no_head);
            tvName.setText(bean.getRealname() == null ? "" : bean.getRealname());
            // Gender 0 shows 女 and any other value shows 男. Example: gender 1 and age 35 give "男
            // 35岁".
            tvInfo.setText((bean.getGender() == 0 ? "女" : "男") + "  " + bean.getAge() + "岁");
            tvMobile.setText(bean.getMobile() == null ? "" : bean.getMobile());
            if (bean.getTags() != null && !bean.getTags().isEmpty()) {
                // Tags are joined with the Chinese enumeration comma; two tags A and B read
                // "标签：A、B".
                tvTag.setText("标签：" + TextUtils.join("、", bean.getTags()));
                tvTag.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly, because a recycled row could otherwise still show an earlier
                // patient's tags.
                tvTag.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(m_Activity, RecordActivity.class);
                    // The numeric id is sent as a String extra under "id".
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    m_Activity.startActivityForResult(intent, 108);
                }
            });
        }
    }
}
