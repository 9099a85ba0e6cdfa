/*
 * Base view holder that only hands its item view to RecyclerView.ViewHolder.
 */
package com.ixvera.shaobeilive.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
