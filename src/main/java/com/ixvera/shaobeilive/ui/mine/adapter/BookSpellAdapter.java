/*
 * Lists address-book groups, each row showing a group key above a nested vertical list of that
 * group's entries. The outer adapter inflates item_book_spell rows. On bind, the holder sets the
 * key text and gives its inner RecyclerView a fresh layout manager and an AddressBooksAdapter
 * filled from the group's data.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBooksBean;

public class BookSpellAdapter extends AFinalRecyclerViewAdapter<AddressBooksBean> {
    public BookSpellAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_book_spell, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvPinyin;
        RecyclerView rlvBooks;

        public ViewHolder(View view) {
            super(view);
            // The views are found once here with plain findViewById and kept for every later bind
            // of this row.
            tvPinyin = view.findViewById(R.id.tv_pinyin);
            rlvBooks = view.findViewById(R.id.rlv_books);
        }

        public void setData(int position, AddressBooksBean addressBooksBean) {
            tvPinyin.setText(addressBooksBean.getKey());

            // The layout manager is set before the adapter because a RecyclerView lays out nothing
            // without one, and a linear manager stacks the entries top to bottom.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Activity);
            rlvBooks.setLayoutManager(linearLayoutManager);
            // A new adapter is built on every bind instead of appending to the one already
            // attached, so entries from an earlier group that this recycled row showed do not pile
            // up.
            AddressBooksAdapter addressBooksAdapter = new AddressBooksAdapter(m_Activity);
            rlvBooks.setAdapter(addressBooksAdapter);
            addressBooksAdapter.appendToList(addressBooksBean.getData());
        }
    }
}
