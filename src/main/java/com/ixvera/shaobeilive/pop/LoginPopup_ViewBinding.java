/*
 * Connects LoginPopup's annotated fields and click handlers to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. Three of the views get debouncing click listeners that call the
 * matching onViewClicked overload. unbind clears the target's fields and listeners and can run
 * only once.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LoginPopup_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private LoginPopup target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View ivCloseView;
    private View tvTabLoginView;
    private View tvTabRegisterView;

    public LoginPopup_ViewBinding(final LoginPopup target, View source) {
        this.target = target;

        View view;
        // The lookup throws, quoting this description, if the layout lacks the view; the cast then
        // checks the type.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on close is
        // handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
        target.ivEnroll = Utils.findRequiredViewAsType(source, R.id.iv_enroll, "field 'ivEnroll'", ImageView.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.vpLoginContainer = Utils.findRequiredViewAsType(source, R.id.vp_login_container, "field 'vpLoginContainer'", ViewPager.class);
        // Both tabs share the View overload, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_tab_login, "method 'onViewClicked'");
        tvTabLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_register, "method 'onViewClicked'");
        tvTabRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPopup target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivLogin = null;
        target.ivEnroll = null;
        target.statusBarView = null;
        target.vpLoginContainer = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvTabLoginView.setOnClickListener(null);
        tvTabLoginView = null;
        tvTabRegisterView.setOnClickListener(null);
        tvTabRegisterView = null;
    }
}
