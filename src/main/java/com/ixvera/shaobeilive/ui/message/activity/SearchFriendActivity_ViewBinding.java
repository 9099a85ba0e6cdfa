/*
 * Connects SearchFriendActivity's annotated view fields and its search-button click to the views
 * found by id under a root view. A required view that is missing, or one of the wrong class, fails
 * at once with the field name in the message. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every field and detaches the click listener so the activity's
 * views are released, and it may run only once.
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

public class SearchFriendActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SearchFriendActivity target;

    /**
     * Kept only so that unbind can remove the click listener installed on it.
     */
    private View tvSearchView;

    @UiThread
    public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
        this.target = target;

        // viewLine is looked up as a plain View with no class check, while the following fields
        // are checked against their declared types.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.llytSearch = Utils.findRequiredViewAsType(source, R.id.llyt_search, "field 'llytSearch'", LinearLayout.class);
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        // Debouncing drops repeated taps in quick succession, so a double tap does not call
        // onViewClicked twice.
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
        SearchFriendActivity target = this.target;
        // A second unbind throws instead of quietly clearing the fields again.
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
