/*
 * Displays a list of image references, one image per row. Each string goes through
 * NetUrlUtils.createPhotoUrl to get the address to load. ImageUtils.getPic then loads that address
 * into the row's image view using the adapter's context.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;

public class RecordModelImageAdapter extends AFinalRecyclerViewAdapter<String> {


    public RecordModelImageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_record_model_image, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder) holder;
        viewHolder.setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        ImageView ivRecord;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The single image view is found by id directly, without ButterKnife, since no other
            // view is needed.
            ivRecord=itemView.findViewById(R.id.iv_record);
        }

        public void setData(int position, String url) {
            // position is not used; the image depends only on the string.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(url), ivRecord,m_Context);
        }
    }
}
