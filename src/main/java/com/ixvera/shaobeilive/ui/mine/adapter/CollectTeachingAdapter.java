/*
 * Shows collected teaching entries in the shared item_my_health row layout, with an image, title
 * and time in each row, and hands taps to the base adapter's item click listener. Each holder
 * hides the row's original and person labels once, when it is created. showData then fills the row
 * from the item at a position and rebinds the click handler to that item.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.mine.bean.CollectTeachingBean;

public class CollectTeachingAdapter extends AFinalRecyclerViewAdapter<CollectTeachingBean> {

    /**
     * The adapter takes a Context instead of an Activity, so its holders load images with
     * m_Context.
     */
    public CollectTeachingAdapter(Context context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_my_health, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_original)
        TextView tvOriginal;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.iv_health)
        ImageView ivHealth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hiding these once in the constructor is enough, because every bind of this holder
            // goes through showData, which never makes them visible again.
            tvOriginal.setVisibility(View.GONE);
            tvPerson.setVisibility(View.GONE);
        }

        public void showData(int position) {

            final CollectTeachingBean item = getItem(position);

            if (!StringUtils.isEmpty(item.getCreate_time())) {
                tvTime.setText(item.getCreate_time() + "");
            }
            // When the image is empty the drawable is cleared, so a recycled row does not keep the
            // picture of the item it showed before.
            if (!StringUtils.isEmpty(item.getImage())) {
                ImageUtils.getPic( NetUrlUtils.createPhotoUrl(item.getImage()), ivHealth, m_Context);
            } else {
                ivHealth.setImageDrawable(null);
            }
            if (!StringUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle() + "");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing until a listener is set, and the listener receives the
                    // position and item from bind time.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
