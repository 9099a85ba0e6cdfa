/*
 * Wires a LibSearchView to its layout. It looks up each annotated view by id, casts it, and stores
 * it in the target's fields. The five clickable views get listeners that all forward to the
 * target's onViewClicked, which branches by id. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.ixvera.shaobeilive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LibSearchView_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and that null is how a second unbind call is detected.
     */
    private LibSearchView target;

    /**
     * These keep references to the clickable views, including tv_setup and tv_ok, which have no
     * field on the target, so unbind can remove their listeners.
     */
    private View view7f090125;
    private View view7f09069f;
    private View view7f09053f;
    private View view7f090646;
    private View view7f09069d;

    public LibSearchView_ViewBinding(LibSearchView target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    public LibSearchView_ViewBinding(final LibSearchView target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the source, so every bound view must exist
        // in the inflated layout.
        view = Utils.findRequiredView(source, R.id.edt_nation, "field 'edtNation' and method 'onViewClicked'");
        target.edtNation = Utils.castView(view, R.id.edt_nation, "field 'edtNation'", TextView.class);
        view7f090125 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has just
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view7f09069f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has no click handler, so it is only stored and gets no listener.
        target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clazz_select, "field 'tvClazzSelect' and method 'onViewClicked'");
        target.tvClazzSelect = Utils.castView(view, R.id.tv_clazz_select, "field 'tvClazzSelect'", TextView.class);
        view7f09053f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", CustomRecyclerView.class);
        target.oavType = Utils.findRequiredViewAsType(source, R.id.oav_type, "field 'oavType'", OptionsArrView.class);
        target.oavWeek = Utils.findRequiredViewAsType(source, R.id.oav_week, "field 'oavWeek'", OptionsArrView.class);
        target.oavMonth = Utils.findRequiredViewAsType(source, R.id.oav_month, "field 'oavMonth'", OptionsArrView.class);
        target.oavYear = Utils.findRequiredViewAsType(source, R.id.oav_year, "field 'oavYear'", OptionsArrView.class);
        target.oavTime = Utils.findRequiredViewAsType(source, R.id.oav_time, "field 'oavTime'", OptionsArrView.class);
        target.oavException = Utils.findRequiredViewAsType(source, R.id.oav_exception, "field 'oavException'", OptionsArrView.class);
        target.oavException2 = Utils.findRequiredViewAsType(source, R.id.oav_exception2, "field 'oavException2'", OptionsArrView.class);
        // Only the click handler is bound here, and the view is kept locally for unbind.
        view = Utils.findRequiredView(source, R.id.tv_setup, "method 'onViewClicked'");
        view7f09069d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view7f090646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LibSearchView target = this.target;
        // A second call fails here before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNation = null;
        target.tvSex = null;
        target.edtAge = null;
        target.tvClazzSelect = null;
        target.rlvData = null;
        target.oavType = null;
        target.oavWeek = null;
        target.oavMonth = null;
        target.oavYear = null;
        target.oavTime = null;
        target.oavException = null;
        target.oavException2 = null;

        // Removing the listeners lets the target be collected even if these views outlive it.
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f09069f.setOnClickListener(null);
        view7f09069f = null;
        view7f09053f.setOnClickListener(null);
        view7f09053f = null;
        view7f09069d.setOnClickListener(null);
        view7f09069d = null;
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
    }
}
