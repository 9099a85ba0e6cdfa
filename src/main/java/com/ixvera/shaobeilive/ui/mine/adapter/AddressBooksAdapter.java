/*
 * Lists AddressBooksBean.AddressBooks entries as contact rows, showing name, hospital and
 * division, and an avatar with a fallback image. A new-message badge appears whenever the entry's
 * count is non-zero. The leave-word button opens LeaveWordActivity for the entry's doctor id and
 * hides the badge straight away.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.mine.activity.LeaveWordActivity;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBooksBean;

public class AddressBooksAdapter extends AFinalRecyclerViewAdapter<AddressBooksBean.AddressBooks> {

    public AddressBooksAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new AddressBooksViewHolder(m_Inflater.inflate(R.layout.item_address_books, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        AddressBooksViewHolder h = (AddressBooksViewHolder) holder;
        h.setContent(getItem(position), position);
    }

    protected class AddressBooksViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_patient)
        CircleImageView ivPatient;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_new_message)
        ImageView ivNewMessage;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_leave_word)
        TextView tvLeaveWord;

        public AddressBooksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(AddressBooksBean.AddressBooks bean, int position) {
            tvName.setText("" + bean.getNickname());
            tvPhone.setText("" + bean.getMobile());
            // The phone text is filled but the view is always hidden, so it takes no space in the
            // row.
            tvPhone.setVisibility(View.GONE);
            // Hospital and division are joined with two spaces; a null part prints as "null".
            tvHospital.setText(bean.getHospital() + "  " + bean.getDivision());
            // The avatar path is turned into a full URL first; R.mipmap.ic_patient is the image
            // passed to use as placeholder or fallback.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivPatient, m_Activity, R.mipmap.ic_patient);
            // Both branches are needed because holders are recycled; a badge made visible for one
            // entry would otherwise stay on the next.
            if (bean.getCount() == 0){
                ivNewMessage.setVisibility(View.GONE);
            }else {
                ivNewMessage.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tvLeaveWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(m_Activity, LeaveWordActivity.class);
                    intent.putExtra("name",bean.getNickname()+"");
                    intent.putExtra("id",bean.getDoctor_id()+"");
                    // Name and doctor id are sent as strings; request code 1 is what the calling
                    // activity sees in onActivityResult.
                    m_Activity.startActivityForResult(intent,1);
                    // INVISIBLE hides the badge but keeps its space. The next bind resets it from
                    // count, so it can reappear if count is still non-zero.
                    ivNewMessage.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
