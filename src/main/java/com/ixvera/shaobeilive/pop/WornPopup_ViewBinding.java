/*
 * Connects a WornPopup to its six layout views by id and clears those references on unbind. It
 * attaches no click handlers, since WornPopup wires its buttons itself.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class WornPopup_ViewBinding implements Unbinder {
    private WornPopup target;

    public WornPopup_ViewBinding(WornPopup target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so all six views
        // must exist in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.rlytPop = Utils.findRequiredViewAsType(source, R.id.rlyt_pop, "field 'rlytPop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WornPopup target = this.target;
        // Calling unbind a second time fails here, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.tvSubmit = null;
        target.llytPop = null;
        target.tvTop = null;
        target.rlytPop = null;
    }
}
