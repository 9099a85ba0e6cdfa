/*
 * Butter Knife view binding for ConsultationOrderFragment. The constructor looks up the three
 * required views in the inflated layout and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultationOrderFragment_ViewBinding implements Unbinder {
    private ConsultationOrderFragment target;

    public ConsultationOrderFragment_ViewBinding(ConsultationOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or belongs to another view type, so
        // the layout and the fields must match.
        target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvExchange'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConsultationOrderFragment target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvExchange = null;
        target.refreshLayout = null;
        target.llytNoData = null;
    }
}
