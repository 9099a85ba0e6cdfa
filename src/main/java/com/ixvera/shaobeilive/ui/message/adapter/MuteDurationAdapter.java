/*
 * Adapter over MuteDurationBean items that draws each name with a checked or unchecked icon taken
 * from its select flag. A row tap rewrites the flags of the whole list, redraws it, and only then
 * reports the tap to mOnItemClickListener.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.bean.MuteDurationBean;

/**
 * The mute durations, of which one is chosen: a tap marks that row and clears the others, so
 * MuteDurationActivity reads the choice from the beans' select flags.
 */
public class MuteDurationAdapter extends AFinalRecyclerViewAdapter<MuteDurationBean> {

    public MuteDurationAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_mute_duration, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }

        public void showData(final int position) {
            final MuteDurationBean item = getItem(position);
            tvName.setText(item.getName());
            // The icon follows the bean's flag on every bind, so recycled rows never show a stale
            // check.
            ivSelect.setImageResource(item.isSelect() ? R.mipmap.ic_pitch_on : R.mipmap.ic_no_pith_on);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (MuteDurationBean bean : getList()) {
                        // Compares by reference, so only the tapped bean ends up selected even if
                        // another bean holds equal values. Tapping an already chosen row leaves
                        // the same single selection.
                        bean.setSelect(bean == item);
                    }
                    // A full redraw is needed because the previously checked row, elsewhere in the
                    // list, must lose its icon.
                    notifyDataSetChanged();
                    // The tap is reported after the flags change, so the listener already sees the
                    // new choice.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
