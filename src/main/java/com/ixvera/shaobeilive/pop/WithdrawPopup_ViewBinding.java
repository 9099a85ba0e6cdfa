/*
 * Connects a WithdrawPopup to its layout's views by id, routes clicks on the close icon to
 * onViewClicked, and undoes both on unbind. The close icon view is also kept in its own field, so
 * unbind can still detach its listener after the target's fields have been cleared.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.PasswordEditText;

public class WithdrawPopup_ViewBinding implements Unbinder {
    private WithdrawPopup target;

    /**
     * Holds the close icon apart from target, whose fields are nulled first in unbind.
     */
    private View view7f0901b0;

    public WithdrawPopup_ViewBinding(final WithdrawPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view it
        // finds is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view7f0901b0 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the first tap is
        // processed, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvInputCarry = Utils.findRequiredViewAsType(source, R.id.tv_input_carry, "field 'tvInputCarry'", TextView.class);
        target.tvCary = Utils.findRequiredViewAsType(source, R.id.tv_cary, "field 'tvCary'", TextView.class);
        target.inputview = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'inputview'", PasswordEditText.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", RelativeLayout.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
        target.rlytPop = Utils.findRequiredViewAsType(source, R.id.rlyt_pop, "field 'rlytPop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawPopup target = this.target;
        // Unbinding twice fails here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.tvMoney = null;
        target.tvInputCarry = null;
        target.tvCary = null;
        target.inputview = null;
        target.llytPop = null;
        target.keyboard = null;
        target.rlytPop = null;

        // Removing the listener stops a late tap from calling back into a popup whose fields are
        // now null.
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
    }
}
