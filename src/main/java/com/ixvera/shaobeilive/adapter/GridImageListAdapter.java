/*
 * Shows a grid of picked images from a list of path strings, with one extra trailing add cell
 * while the list holds fewer than selectMax entries. getItemCount decides whether that extra cell
 * exists, getItemViewType marks the cell at index list.size() as TYPE_CAMERA, and onBindViewHolder
 * shows either the add button or the image with its delete area. Add and delete taps go to
 * onAddPicClickListener with codes 0 and 1 and the holder's current adapter position, and the
 * caller changes the list. Each stored string becomes a URL through NetUrlUtils.createPhotoUrl
 * before the image is loaded.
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

public class GridImageListAdapter extends RecyclerView.Adapter<GridImageListAdapter.ViewHolder> {
    protected OnItemClickListener mItemClickListener;
    private Context mContext;
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * Upper limit on pictures: once the list reaches it the add cell is no longer counted.
     * Defaults to 9.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);//1:删除图片 0添加图片
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Has the same effect as setSelectMax.
     */
    public void setDefaultMaxNum(int max) {
        selectMax = max;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    /**
     * The add and delete listener is stored as given and is called on every add or delete tap.
     */
    public GridImageListAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Keeps the caller's list instance, so getList returns that same object.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Example: with selectMax 9, three paths give four cells (three images plus the add cell), and
     * nine paths give nine cells with no add cell. A null list gives no cells.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        if (this.list.size() < selectMax) {
            return this.list.size() + 1;
        } else {
            return this.list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // In a list shorter than selectMax, only the last position reaches list.size(), so that
        // cell becomes the add cell.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image_list, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The item click listener is attached only if it was set before the holder is created.
        // Holders created earlier get no item click.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the index follows later moves
                    // instead of the position at bind time.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    /**
     * 判断十分需要现实添加按钮
     *
     * @param position
     * @return true显示添加按钮 false隐藏
     */
    private boolean isShowAddItem(int position) {
        // position equals list.size() only for the extra trailing cell that getItemCount adds.
        return position == list.size() ? true : false;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            viewHolder.tv_add.setVisibility(View.VISIBLE);
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0 asks the caller to add a picture.
                    mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                }
            });

            // INVISIBLE rather than GONE keeps the cell's size in the grid.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_add.setVisibility(View.INVISIBLE);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 asks the caller to delete the picture at this position.
                    mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                }
            });
            // list.get(position) is in range because picture cells always have positions below
            // list.size().
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(list.get(position)), viewHolder.mImg, mContext);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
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
