/*
 * Binds PatientDeatilsActivity's shape icon, tab layout and list from a root view, and sends
 * clicks on the shape icon and on the back view to onViewClicked. A missing id or a view of the
 * wrong type throws when the binding is built. unbind clears the fields and listeners, and throws
 * if called twice.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class PatientDeatilsActivity_ViewBinding implements Unbinder {
    private PatientDeatilsActivity target;

    /**
     * Hold the two clickable views so that unbind can remove their listeners.
     */
    private View view644;
    private View view533;

    public PatientDeatilsActivity_ViewBinding(PatientDeatilsActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PatientDeatilsActivity_ViewBinding(final PatientDeatilsActivity target, View source) {
        this.target = target;

        View view;
        // Found once, then used both for the ivShape field and for the click listener.
        view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
        target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
        view644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.rlvPatient = Utils.findRequiredViewAsType(source, R.id.rlv_patient, "field 'rlvPatient'", RecyclerView.class);
        // rl_back is bound for clicks only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local so its fields can still be cleared; a second call sees
        // null and throws.
        PatientDeatilsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShape = null;
        target.xTablayout = null;
        target.rlvPatient = null;

        // Removing the listeners drops their captured reference to the activity.
        view644.setOnClickListener(null);
        view644 = null;
        view533.setOnClickListener(null);
        view533 = null;
    }
}
