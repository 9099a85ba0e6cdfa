/*
 * Connects SearchGroupActivity's annotated view fields and its search-button click to the views
 * found by id under a root view. Each lookup fails at once, naming the field, if the view is
 * missing or has the wrong class. When only the activity is given, the root is its window's decor
 * view. unbind nulls every field and detaches the click listener, and it throws if the bindings
 * were already cleared.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGroupActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SearchGroupActivity target;

    /**
     * Held only so that unbind can later remove the listener set on the search button.
     */
    private View tvSearchView;

    @UiThread
    public SearchGroupActivity_ViewBinding(SearchGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGroupActivity_ViewBinding(final SearchGroupActivity target, View source) {
        this.target = target;

        // viewLine gets no class check, while the remaining fields must match their declared view
        // types or binding fails.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.llytSearch = Utils.findRequiredViewAsType(source, R.id.llyt_search, "field 'llytSearch'", LinearLayout.class);
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        // The debouncing listener ignores repeated quick taps, so one burst of clicks runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGroupActivity target = this.target;
        // Guards against a double unbind, which would otherwise act on a target that is already
        // detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.edtSearch = null;
        target.llytSearch = null;
        target.rlvLayout = null;
        target.srfLayout = null;
        target.llytNoData = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
