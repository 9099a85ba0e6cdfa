/*
 * Shows a caller's list of picture paths, one picture per cell, with no add tile and no delete
 * control. The list reference is kept as given, and setList redraws all cells.
 */
package com.ixvera.shaobeilive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of pictures (server paths or full addresses), e.g. those of a filled-in case form.
 */
public class GridImageDetailAdapter extends RecyclerView.Adapter<GridImageDetailAdapter.ViewHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Holds the caller's own list object after setList; a null list shows no cells.
     */
    private List<String> list = new ArrayList<>();

    public GridImageDetailAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each path goes through createPhotoUrl first, so stored paths and full addresses both
        // load.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(list.get(position)), viewHolder.mImg, mContext);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View view) {
            super(view);
            // Only the image is kept; the two extra controls are hidden once per holder, since
            // binding never shows them again.
            mImg = view.findViewById(R.id.fiv);
            // The shared tile layout also holds the delete and add controls, unused here.
            view.findViewById(R.id.ll_del).setVisibility(View.GONE);
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
    }
}
