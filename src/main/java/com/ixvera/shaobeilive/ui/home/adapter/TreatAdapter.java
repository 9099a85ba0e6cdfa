/*
 * Shows treat entries, each with a title, content given as HTML, and a creation time. A tap on a
 * row sends its position and bean to the adapter's item click listener, if one is set.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.TreatBean;

public class TreatAdapter extends AFinalRecyclerViewAdapter<TreatBean> {
    public TreatAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TreatViewHolder(m_Inflater.inflate(R.layout.item_treat, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        TreatViewHolder treatViewHolder = (TreatViewHolder) holder;
        treatViewHolder.setContent(getItem(position), position);
    }

    protected class TreatViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public TreatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(TreatBean bean, int position) {
            tvName.setText(bean.getTitle()+"");
            // Html.fromHtml turns the HTML markup into styled text. Concatenating it with "" then
            // calls toString, so the text view gets the plain characters and the styling is
            // dropped.
            Spanned spanned =Html.fromHtml(bean.getContent());
            tvContent.setText(spanned+"");
            // A null creation time shows as the text "null" because of the concatenation.
            tvTime.setText(bean.getCreate_time()+"");


            // The listener is checked when the row is tapped, not when it is bound. It captures
            // this bind's bean and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener !=null){
                        mOnItemClickListener.onItemClick(view,position,bean);
                    }
                }
            });
        }
    }
}
