/*
 * Shows picked media as a grid of square cells plus, while fewer than selectMax items are held,
 * one trailing add cell. Both the cell count and the view type come from the list size: positions
 * below the size are picture cells, and the position equal to the size is the add cell. Picture
 * cells show the compressed file for images or load the path through Glide for videos. Taps on a
 * picture cell's delete control or on the add cell go to the onAddPicClickListener given at
 * construction, with type 1 or 0, and the caller changes the list.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.shaobeilive.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageListAdapter2 extends RecyclerView.Adapter<GridImageListAdapter2.ViewHolder>{
    private LayoutInflater mInflater;
    /**
     * setList replaces this reference without copying or notifying, so the caller must call a
     * notify method after changing it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    /**
     * Once the list holds this many items the add cell disappears; both setters write this same
     * field.
     */
    private int selectMax = 9;
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;
    private Context mContext;
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageListAdapter2(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setDefaultMaxNum(int maxNum) {
        selectMax = maxNum;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: three items give 4 cells (three pictures and the add cell), nine items
        // give 9 cells and no add cell, and an empty list gives a lone add cell.
        if (list == null) {
            return 0;
        }
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share one layout; onBindViewHolder shows or hides its children by type.
        final View view = mInflater.inflate(R.layout.gv_filter_image_list2, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The click handler is attached only if a listener was set before this holder was created;
        // holders made earlier never get one. getAdapterPosition is read at tap time.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }
    private boolean isShowAddItem(int position) {
        // True only for the slot just past the last item; when the list is full that slot does not
        // exist, since getItemCount then returns the size.
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Three columns share the screen width minus 64dp, with integer division: if dip2px gives
        // 192 on a 1080px-wide screen, each cell is (1080-192)/3 = 296px square.
        int itemWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 64))/3;
        ViewGroup.LayoutParams lp = viewHolder.rlParent.getLayoutParams();
        lp.height = itemWidth;
        lp.width = itemWidth;

        // 最后一个item 添加图片
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.tv_add.setVisibility(View.VISIBLE);
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 asks the caller to add media at the tapped position.
                    mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                }
            });
            // INVISIBLE rather than GONE keeps the views' space, so the add cell keeps the same
            // size as picture cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_add.setVisibility(View.INVISIBLE);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            //删除已经添加的图片
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 asks the caller to remove the item at the tapped position; the
                    // adapter does not remove it itself.
                    mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                }
            });

            // 选择类型 1=图片  2=视频
            if (list.get(position).getMimeType().startsWith("image")) { // 图片
                // Images are shown from their compressed file, so an image item needs a compress
                // path set.
                viewHolder.mImg.setImageURI(Uri.fromFile(new File(list.get(position).getCompressPath())));
            }
            if (list.get(position).getMimeType().startsWith("video")) { // 视频
                // Videos load from their original path through Glide into the same ImageView.
                Glide.with(mContext).load(list.get(position).getPath()).into(viewHolder.mImg);
            }
        }

    }

    /**
     * Views are found by id once here, so binding does not search the row again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        RelativeLayout rlParent;
        ImageView tv_add;
        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_add = view.findViewById(R.id.tv_add);
            rlParent = view.findViewById(R.id.rl_parent);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);//type==1:减少，type==0:增加
    }
}
