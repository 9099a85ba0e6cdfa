/*
 * Shows a row of level badges from a list of Integer drawable resource ids. setContent compares
 * each row's level number, which is position plus one, with vip. Lower levels and the current one
 * get a marker, and levels above vip take their badge from the second image set. A value passed to
 * setVip affects only rows bound after it.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;

public class LevelAdapter extends AFinalRecyclerViewAdapter<Integer> {

    public void setVip(float vip) {
        this.vip = vip;
    }

    private float vip;

    public LevelAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LeaveWordViewHolder(m_Inflater.inflate(R.layout.item_leave, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        LeaveWordViewHolder leaveWordViewHolder = (LeaveWordViewHolder) holder;
        leaveWordViewHolder.setContent(getItem(position), position);
    }

    // the list holds two image sets; only the first half is shown as rows
    @Override
    public int getItemCount() {
        return super.getItemCount()/2;
    }

    protected class LeaveWordViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.iv_view)
        ImageView ivView;

        public LeaveWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example with vip 3 and 12 entries: rows 0 and 1 take entries 0 and 1 with the marker as
         * background. Row 2 takes entry 2 with the marker as image. Rows 3 to 5 take entries 9 to
         * 11 with no marker.
         */
        private void setContent(Integer  bean, int position) {
            // Only position 5, the sixth row, hides the marker view; every other row shows it.
            if (position==5){
                ivView.setVisibility(View.GONE);
            } else {
                ivView.setVisibility(View.VISIBLE);
            }
            float num=position+1;
            if (num>vip){
                // getItem(position + 6) reads the second set, so the list must hold at least
                // position + 7 entries when this branch runs.
                ivLevel.setImageResource(getItem(position+6));
            }else {
                ivLevel.setImageResource(getItem(position));
            }
            // Both are cleared first because holders are reused; without this a row could keep the
            // marker from its previous level.
            ivView.setBackgroundResource(0);
            ivView.setImageDrawable(null);
            if (num < vip) {
                ivView.setBackgroundResource(R.drawable.view_white_live);
            } else if (num == vip) {
                ivView.setImageResource(R.drawable.view_white_live);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
