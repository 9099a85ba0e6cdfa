/*
 * Connects GroupManageActivity's views: nine fields are found by id, and six views pass their
 * clicks to onViewClicked through DebouncingOnClickListener. The clickable views are also kept in
 * private fields so unbind can remove their listeners. rllt_group_manage, rllt_group_top,
 * rllt_group_message and tv_submit have no field in the activity and are kept only here. unbind
 * may be called only once; it clears the activity's fields first and then removes each listener.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class GroupManageActivity_ViewBinding implements Unbinder {
    private GroupManageActivity target;

    /**
     * Held only so unbind can remove the click listeners; each one holds a reference to the
     * activity.
     */
    private View ivRightSearchView;
    private View rlltGroupNameView;
    private View rlltGroupManageView;
    private View rlltGroupTopView;
    private View rlltGroupMessageView;
    private View tvSubmitView;

    public GroupManageActivity_ViewBinding(GroupManageActivity target) {
        // Uses the activity window's decor view as the root, so every id must exist in the
        // activity's installed layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click source are found first and then cast. The
        // description names both the field and the method, so a missing id reports both in the
        // exception message.
        view = Utils.findRequiredView(source, R.id.iv_right_search, "field 'ivRightSearch' and method 'onViewClicked'");
        target.ivRightSearch = Utils.castView(view, R.id.iv_right_search, "field 'ivRightSearch'", ImageView.class);
        ivRightSearchView = view;
        // Further clicks are ignored until the main thread has handled the first one, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in one call; a wrong type or
        // missing id throws and names the field.
        target.rlvGroupManage = Utils.findRequiredViewAsType(source, R.id.rlv_group_manage, "field 'rlvGroupManage'", CustomRecyclerView.class);
        target.tvGroupManageId = Utils.findRequiredViewAsType(source, R.id.tv_group_manage_id, "field 'tvGroupManageId'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupManage = Utils.findRequiredViewAsType(source, R.id.tv_group_manage, "field 'tvGroupManage'", TextView.class);
        target.stTop = Utils.findRequiredViewAsType(source, R.id.st_top, "field 'stTop'", Switch.class);
        target.stMessage = Utils.findRequiredViewAsType(source, R.id.st_message, "field 'stMessage'", Switch.class);
        target.rlltGroupId = Utils.findRequiredViewAsType(source, R.id.rllt_group_id, "field 'rlltGroupId'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rllt_group_name, "field 'rlltGroupName' and method 'onViewClicked'");
        target.rlltGroupName = Utils.castView(view, R.id.rllt_group_name, "field 'rlltGroupName'", RelativeLayout.class);
        rlltGroupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click handler needs this view, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rllt_group_manage, "method 'onViewClicked'");
        rlltGroupManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rllt_group_top, "method 'onViewClicked'");
        rlltGroupTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rllt_group_message, "method 'onViewClicked'");
        rlltGroupMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupManageActivity target = this.target;
        // A second unbind throws here instead of trying to clear fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeated call reaches the check above.
        this.target = null;

        target.ivRightSearch = null;
        target.rlvGroupManage = null;
        target.tvGroupManageId = null;
        target.tvGroupName = null;
        target.tvGroupManage = null;
        target.stTop = null;
        target.stMessage = null;
        target.rlltGroupId = null;
        target.rlltGroupName = null;

        // Removing the listeners means these views no longer hold the anonymous listeners that
        // point back to the activity.
        ivRightSearchView.setOnClickListener(null);
        ivRightSearchView = null;
        rlltGroupNameView.setOnClickListener(null);
        rlltGroupNameView = null;
        rlltGroupManageView.setOnClickListener(null);
        rlltGroupManageView = null;
        rlltGroupTopView.setOnClickListener(null);
        rlltGroupTopView = null;
        rlltGroupMessageView.setOnClickListener(null);
        rlltGroupMessageView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
