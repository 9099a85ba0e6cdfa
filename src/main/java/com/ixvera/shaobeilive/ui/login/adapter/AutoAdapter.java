/*
 * Keeps two lists: mAllList is the full source from addLsit, and mList is what getCount and
 * getView show. The Filter matches against a copy of mAllList on a worker thread. It then
 * publishes the matches on the UI thread, either to the listener or straight into mList through
 * refreshList. getView reuses convertView and writes the name into the first TextView found
 * depth-first.
 */
package com.ixvera.shaobeilive.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of a hospital AutoCompleteTextView. addLsit gives the names to choose from; typing
 * filters them (names that contain the typed text) and hands the matches to the OnAutoListener,
 * whose caller shows them with refreshList; without a listener they are shown at once. The row
 * layout's root is the TextView, or holds one as its first TextView.
 */
public class AutoAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater mInflater;
    private final int mLayoutId;
    /**
     * Used only as the filter source and never shown directly.
     */
    private final List<String> mAllList = new ArrayList<>();
    /**
     * Changed only through refreshList.
     */
    private final List<String> mList = new ArrayList<>();
    private OnAutoListener mOnAutoListener;
    private Filter mFilter;

    public AutoAdapter(Context context, int layoutId) {
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    /** Sets the names the filter chooses from. */
    public void addLsit(List<String> list) {
        // Replaces any earlier names instead of adding to them, and a null list leaves the source
        // empty. The change takes effect on the next filter pass.
        mAllList.clear();
        if (list != null) {
            mAllList.addAll(list);
        }
    }

    /** Shows these names as the suggestions. */
    public void refreshList(List<String> list) {
        // The list is copied before mList is cleared, so passing mList itself, or changing the
        // caller's list later, does not wipe the shown data.
        List<String> copy = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(copy);
        // Observers are told the data is invalidated when the list is empty and changed otherwise.
        if (mList.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setOnAutoListener(OnAutoListener onAutoListener) {
        mOnAutoListener = onAutoListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, parent, false);
        }
        // The TextView is searched for on every bind, including recycled rows. If the layout has
        // no TextView, the row stays blank.
        TextView textView = findText(convertView);
        if (textView != null) {
            textView.setText(getItem(position));
        }
        return convertView;
    }

    /**
     * Searches depth-first, visiting children in order. For a row LinearLayout(ImageView,
     * LinearLayout(TextView A, TextView B)), it returns A.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        // The Filter is created lazily once, so every call gets the same instance.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> result = new ArrayList<>();
                    // Matching is case-sensitive and uses the trimmed text. An empty or null
                    // constraint matches every non-null name; for example, "  Ci " keeps "City
                    // Hospital".
                    String key = constraint == null ? "" : constraint.toString().trim();
                    // Loops over a copy, because this runs off the UI thread while addLsit may
                    // replace mAllList.
                    for (String name : new ArrayList<>(mAllList)) {
                        if (name != null && name.contains(key)) {
                            result.add(name);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Null values become an empty list, so the listener and refreshList never
                    // receive null.
                    List<String> list = results.values == null ? new ArrayList<String>() : (List<String>) results.values;
                    if (mOnAutoListener != null) {
                        mOnAutoListener.onAuto(list);
                    } else {
                        refreshList(list);
                    }
                }
            };
        }
        return mFilter;
    }

    public interface OnAutoListener {
        void onAuto(List<String> list);
    }
}
