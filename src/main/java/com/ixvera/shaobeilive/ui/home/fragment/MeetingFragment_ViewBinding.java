/*
 * Connects MeetingFragment's annotated fields and its click method to views in an inflated layout,
 * and undoes this on unbind. The constructor looks up each required view by id and assigns it to
 * the fragment. For the three clickable views it also installs a debouncing listener that forwards
 * to onViewClicked, and keeps each view so unbind can detach it. unbind clears the fragment fields
 * and listeners and drops the target, so it can succeed only once.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class MeetingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private MeetingFragment target;

    /**
     * These three views are kept only so unbind can remove the listeners the constructor gave
     * them.
     */
    private View view7f090679;
    private View view7f0904d5;
    private View view7f0901ff;

    public MeetingFragment_ViewBinding(final MeetingFragment target, View source) {
        this.target = target;

        // Each lookup is required and type-checked. The quoted string names the field in the error
        // raised when the id is missing or the view has a different type.
        target.rlvMeeting = Utils.findRequiredViewAsType(source, R.id.rlv_meeting, "field 'rlvMeeting'", CustomRecyclerView.class);
        target.llytMmetingSchedule = Utils.findRequiredViewAsType(source, R.id.llyt_mmeting_schedule, "field 'llytMmetingSchedule'", LinearLayout.class);
        target.rlytMeetingVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_meeting_video, "field 'rlytMeetingVideo'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
        target.llytVideo = Utils.findRequiredViewAsType(source, R.id.llyt_video, "field 'llytVideo'", LinearLayout.class);
        View view;
        // tv_record fills a field and also receives a click listener, so the view is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        view7f090679 = view;

        // DebouncingOnClickListener ignores clicks that follow too quickly after one already
        // handled, so rapid taps do not start several downloads at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_accessory, "field 'tvAccessory' and method 'onViewClicked'");
        target.tvAccessory = Utils.castView(view, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
        view7f0904d5 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // iv_start_player has no fragment field. It is held only here so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.iv_start_player, "method 'onViewClicked'");

        view7f0901ff = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }


    @Override
    public void unbind() {
        MeetingFragment target = this.target;
        // A second call throws instead of passing silently, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlvMeeting = null;
        target.llytMmetingSchedule = null;
        target.rlytMeetingVideo = null;
        target.ivVideo = null;
        target.pbLoading = null;
        target.tvTitle = null;
        target.rlytVideo = null;
        target.llytVideo = null;
        target.tvRecord = null;
        target.tvAccessory = null;


        // Removing the listeners ends the views' references to the fragment through the anonymous
        // classes.
        view7f090679.setOnClickListener(null);
        view7f090679 = null;

        view7f0904d5.setOnClickListener(null);
        view7f0904d5 = null;

        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
    }
}
