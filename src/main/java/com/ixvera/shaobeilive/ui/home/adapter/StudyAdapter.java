/*
 * Lists StudyBean entries, each as one item_study row showing title, content and creation time.
 * onCreateCustomerViewHolder always builds a StudyViewHolder, and onBindCustomerViewHolder fills
 * it through setContent. Each bind also attaches a click listener that passes the row's position
 * and bean to the adapter's mOnItemClickListener.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.StudyBean;

public class StudyAdapter extends AFinalRecyclerViewAdapter<StudyBean> {

    public StudyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new StudyViewHolder(m_Inflater.inflate(R.layout.item_study, parent, false));
    }

    /**
     * The unconditional cast relies on onCreateCustomerViewHolder returning only StudyViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((StudyViewHolder) holder).setContent(getItem(position), position);
    }

    protected class StudyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public StudyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final StudyBean bean, final int position) {

            // Appending "" makes any null field show as the text "null".
            tvTitle.setText(bean.getTitle() + "");
            tvContent.setText(bean.getContent() + "");
            tvTime.setText(bean.getCreate_time() + "");

            // The listener is replaced on every bind, so it captures the bean and position of the
            // item currently shown. mOnItemClickListener is read at tap time, so a listener set
            // after binding still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, position, bean);
                }
            });

        }
    }

}
