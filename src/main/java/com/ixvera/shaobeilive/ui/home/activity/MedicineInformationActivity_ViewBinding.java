/*
 * Binds MedicineInformationActivity's vpInformation from a root view and sends clicks on tv_video
 * to its parameterless onViewClicked. unbind clears the field and the listener and may be called
 * only once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;

public class MedicineInformationActivity_ViewBinding implements Unbinder {
    private MedicineInformationActivity target;
    private View tvVideoView;

    public MedicineInformationActivity_ViewBinding(MedicineInformationActivity target) {
        // Looks views up from the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MedicineInformationActivity_ViewBinding(final MedicineInformationActivity target, View source) {
        this.target = target;

        target.vpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'vpInformation'", NoScrollViewPager.class);
        // tv_video becomes no field on the activity; only its listener is bound, and the view is
        // kept here for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click handler takes no View, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MedicineInformationActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpInformation = null;

        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
    }
}
