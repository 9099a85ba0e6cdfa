/*
 * Shows TabBean tags as a single-choice list of chips. Each bind writes the title and picks white
 * text on the theme shape for a selected bean, or dark text on the white shape otherwise. A click
 * records its position, clears the selected flag on every item, sets it on the clicked bean and
 * redraws the whole list. Selection is therefore held in the beans' flags, and every rebind reads
 * it back from them.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.TabBean;

public class TagAdapter extends AFinalRecyclerViewAdapter<TabBean> {
    /**
     * Starts at -1 while nothing has been clicked; the click handler and the public setter are the
     * only writers shown, and binding never reads it.
     */
    private int selectedPosition = -1;



    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }





    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ToadyMeetingViewHolder(m_Inflater.inflate(R.layout.item_tag, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ToadyMeetingViewHolder viewHolder = (ToadyMeetingViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class ToadyMeetingViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ToadyMeetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(TabBean bean, int position) {
            tvTag.setText("" + bean.getTitle());
            // Colour and background both come from the bean's selected flag, so a recycled view
            // always shows the state of its current item.
            tvTag.setTextColor(m_Context.getResources().getColor(getItem(position).isSelected() ? R.color.white : R.color.color_333333));
            tvTag.setBackgroundResource(getItem(position).isSelected() ? R.drawable.shape_12_theme_pop : R.drawable.shape_12_white_pop);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, which stays correct here
                    // because the click ends by redrawing every row.
                    setSelectedPosition(position);
                    // Clearing every flag before setting the clicked one keeps at most one tag
                    // selected, for example switching from tag 2 to tag 5 leaves only 5 set.
                    for(int i=0;i<getItemCount();i++){
                        getItem(i).setSelected(false);
                    }
                    bean.setSelected(true);
                    // A full refresh is needed because both the old and the new selected rows
                    // change appearance.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
