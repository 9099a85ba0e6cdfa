/*
 * Shows the caller's list of picture paths, followed by one add tile while fewer than selectMax
 * paths are present. Both kinds of cell use the same tile layout, and binding switches which
 * controls are visible. The view type follows from position alone: the slot at list.size() is the
 * add tile. Delete changes the shared list and then tells the listener.
 */
package com.ixvera.shaobeilive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable grid of picture paths with a trailing add tile while fewer than nine are shown. Delete
 * removes the path from the very list given to setList (the caller reads that list back in
 * onDelPicClick); adding is left to the caller through onAddPicClick.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * Cap on the paths that still leave room for the add tile; once the list reaches it, the add
     * tile disappears.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDelPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // With 3 paths this returns 4, and position 3 is the add tile; with 9 paths it returns 9
        // and no add tile is shown.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Holders are recycled between the two kinds of cell, so every bind sets all three
        // visibilities again.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.tv_add.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setVisibility(View.INVISIBLE);
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            viewHolder.tv_add.setVisibility(View.INVISIBLE);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the bind,
                    // because earlier deletes shift the rows without rebinding this holder.
                    int index = viewHolder.getAdapterPosition();
                    // Skips the click when the holder has no adapter position (-1) or points at
                    // the add tile's slot.
                    if (index >= 0 && index < list.size()) {
                        list.remove(index);
                        notifyDataSetChanged();
                        if (mOnAddPicClickListener != null) {
                            mOnAddPicClickListener.onDelPicClick();
                        }
                    }
                }
            });
            // Stored paths are turned into loadable addresses by createPhotoUrl before loading
            // into the image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(list.get(position)), viewHolder.mImg, mContext);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_add;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_add = view.findViewById(R.id.tv_add);
        }
    }
}
