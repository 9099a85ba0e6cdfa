/*
 * Feeds HealthLibrayBean items into a RecyclerView through the project's AFinalRecyclerViewAdapter
 * base, which supplies the inflater, context, getItem and the optional item listener. A holder is
 * created once per recycled row, and showData refills its image, texts and click listener on every
 * bind.
 */
package com.ixvera.shaobeilive.ui.teaching.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.teaching.bean.HealthLibrayBean;

/**
 * Rows of the health-education library: picture, title, date and views; a tap goes to the item
 * listener, which opens the article.
 */
public class HealthLibrayAdapter extends AFinalRecyclerViewAdapter<HealthLibrayBean> {

    public HealthLibrayAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_my_health row layout. The parts of it this list does not use are hidden
        // in the holder constructor.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_my_health, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {
        ImageView ivHealth;
        TextView tvTitle;
        TextView tvTime;
        TextView tvPerson;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHealth = itemView.findViewById(R.id.iv_health);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPerson = itemView.findViewById(R.id.tv_person);
            // The badge view of the shared layout is hidden once per holder and never shown again,
            // because library items carry no originality flag.
            itemView.findViewById(R.id.tv_original).setVisibility(View.GONE);
        }

        private void showData(final int position) {
            final HealthLibrayBean item = getItem(position);
            // The stored image path goes through NetUrlUtils.createPhotoUrl before loading, with
            // ic_default_pic passed as the fallback picture.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getImage()), ivHealth, m_Context, R.mipmap.ic_default_pic);
            tvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
            tvTime.setText(item.getCreate_time() == null ? "" : item.getCreate_time());
            // view_size is an int, so a count always shows. For example, 125 is displayed as
            // "125人浏览" and 0 as "0人浏览".
            tvPerson.setText(item.getView_size() + "人浏览");
            // The listener is replaced on each bind and captures this bind's position and item. A
            // tap therefore reports the row as it was last bound, even if the data changed without
            // a rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item listener is optional; with none set, a tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
