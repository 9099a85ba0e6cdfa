/*
 * Connects a TollPopup to the views of its inflated layout by id, and clears those references
 * again on unbind.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TollPopup_ViewBinding implements Unbinder {
    private TollPopup target;

    public TollPopup_ViewBinding(TollPopup target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or belongs to a view of another type,
        // so the layout must contain all three views.
        target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        TollPopup target = this.target;
        // A second call to unbind fails here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMoney = null;
        target.tvCancel = null;
        target.tvSubmit = null;
    }
}
