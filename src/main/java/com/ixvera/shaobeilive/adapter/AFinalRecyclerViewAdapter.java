/*
 * Keeps the rows in one list owned by the adapter. refreshList, appendToList and clear change that
 * list, and each follows its change with a full notifyDataSetChanged. RecyclerView's create and
 * bind calls pass straight to the two abstract hooks, and the row count is the list size, so a
 * subclass only builds and fills holders and reads rows through getItem.
 */
package com.ixvera.shaobeilive.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the rows, and leaves the holders to the subclasses,
 * which also call mOnItemClickListener themselves.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Null when the constructor was given a non-Activity context, such as the application context;
     * m_Context and m_Inflater are always set.
     */
    protected Activity m_Activity;
    protected Context m_Context;
    protected LayoutInflater m_Inflater;
    protected OnItemClickListener<T> mOnItemClickListener;

    /**
     * Final and never handed out for replacement. refreshList and appendToList copy the caller's
     * rows into it, so later changes to the caller's list do not reach the adapter.
     */
    private final List<T> mList = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Context context) {
        m_Context = context;
        if (context instanceof Activity) {
            m_Activity = (Activity) context;
        }
        m_Inflater = LayoutInflater.from(context);
    }

    /**
     * Builds the holder for a view type; onCreateViewHolder returns whatever this gives.
     */
    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    /**
     * Returns the default type 0 for every row, so a subclass needing several layouts must
     * override this.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** The row at the position, or null when there is none (callers check for null). */
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /** The backing list: changes to it show after notifyDataSetChanged. */
    public List<T> getList() {
        return mList;
    }

    /** Replaces the rows. */
    public void refreshList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Adds rows at the end. */
    public void appendToList(List<T> list) {
        // A null list adds nothing but still triggers a full redraw rather than a ranged insert.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The adapter stores the listener but never calls it; each subclass's holders decide when to
     * call onItemClick and onItemLongClick.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
