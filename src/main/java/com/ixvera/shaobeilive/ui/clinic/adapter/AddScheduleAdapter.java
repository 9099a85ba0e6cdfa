/*
 * Shows a list of schedule time rows, each with either a selection toggle or a delete button.
 * AddScheduleAdapter inflates one ViewHolder per row, and setData reads the bean's time text, its
 * add flag and its select flag. Toggling writes the select flag back into the bean itself, so the
 * beans carry the user's choices. Delete edits the adapter's list and redraws it.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.bean.AddScheduleBean;

public class AddScheduleAdapter extends AFinalRecyclerViewAdapter<AddScheduleBean> {
    public AddScheduleAdapter(Context activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_add_schedule, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ((ViewHolder) holder).setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvTime;
        ImageView ivDelete;
        ImageView ivSelect;


        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            ivDelete = view.findViewById(R.id.iv_delete);
            ivSelect = view.findViewById(R.id.iv_select);
        }

        public void setData(final int position, final AddScheduleBean item) {
            tvTime.setText(item.getScheduleTime());
            // Rows flagged as added show only the select icon, and other rows show only the delete
            // icon. Both branches set both views because holders are reused across rows.
            if (item.isAddSchedule()) {
                ivDelete.setVisibility(View.GONE);
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                ivSelect.setVisibility(View.GONE);
            }
            // The icon is set from the bean on every bind, so a recycled holder does not keep the
            // previous row's state.
            ivSelect.setImageResource(item.isSelect() ? R.mipmap.ic_pitch_on : R.mipmap.ic_no_pith_on);
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener flips the bean's flag and swaps the icon in step, so the row
                    // updates without a rebind.
                    if (!item.isSelect()) {
                        item.setSelect(true);
                        ivSelect.setImageResource(R.mipmap.ic_pitch_on);
                    } else {
                        item.setSelect(false);
                        ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the position captured at bind time. notifyDataSetChanged then
                    // rebinds every visible row, so later rows get listeners with their new
                    // positions.
                    getList().remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
