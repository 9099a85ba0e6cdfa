/*
 * Assigns SidePopup's four bound views from its inflated layout by id, failing if one is missing
 * or has the wrong type. No click listeners are set here, because SidePopup.init installs its own
 * after binding. unbind clears those fields and throws if called a second time.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SidePopup_ViewBinding implements Unbinder {
    private SidePopup target;

    @UiThread
    public SidePopup_ViewBinding(SidePopup target, View source) {
        this.target = target;

        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.tvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.rlvTag = Utils.findRequiredViewAsType(source, R.id.rlv_tag, "field 'rlvTag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SidePopup target = this.target;
        // Guards against a second unbind by checking the target that the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTitle = null;
        target.tvFinsh = null;
        target.tvSubmit = null;
        target.rlvTag = null;
    }
}
