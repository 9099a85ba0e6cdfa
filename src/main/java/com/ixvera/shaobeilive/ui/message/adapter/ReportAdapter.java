/*
 * Lists report choices as rows with a title and a checkbox. The checkbox mirrors each ReportBean's
 * select flag every time the row is bound. Tapping a row reports it through the base adapter's
 * item-click listener. The shown checkbox only changes on a rebind after the caller updates the
 * bean's flag.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.bean.ReportBean;

public class ReportAdapter extends AFinalRecyclerViewAdapter<ReportBean> {

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_report, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            final ReportBean item = getItem(position);
            // Concatenating with an empty string passes the title as text even when it is not
            // already a String.
            tvTitle.setText("" + item.getTitle());
            // Both branches set the check state explicitly, so a recycled row never shows the
            // previous entry's selection.
            if (item.isSelect()) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }
            // The whole row is the click target. The listener is replaced on each bind, so it
            // captures this bind's position and bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
