/*
 * Butter Knife view binding for MakeAppointmentFragment. The constructor copies four required
 * views from the inflated layout into the fragment's fields, and unbind sets them back to null.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MakeAppointmentFragment_ViewBinding implements Unbinder {
    private MakeAppointmentFragment target;

    public MakeAppointmentFragment_ViewBinding(MakeAppointmentFragment target, View source) {
        this.target = target;

        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        // Each lookup throws if the id is absent or belongs to another view type, so all four ids,
        // tv_no_data included, must exist in the layout.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MakeAppointmentFragment target = this.target;
        // The binder can be used only once. After the first unbind the target is null, and any
        // further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLayout = null;
        target.srfLayout = null;
        target.tvNoData = null;
        target.llytNoData = null;
    }
}
