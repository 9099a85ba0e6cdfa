/*
 * Binds HelpActivity's single tvContent text view from the layout, failing at bind time if the id
 * is missing, and sets it to null on unbind.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) {
            // Calling unbind twice throws, since target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
    }
}
