/*
 * Binds GroupChatActivity's two view fields by id and clears them again on unbind. Each lookup
 * throws if the id is missing or has the wrong type, and the message names the field. unbind may
 * run only once, because a second call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.gaohui.xtablayout.XTabLayout;

public class GroupChatActivity_ViewBinding implements Unbinder {
    private GroupChatActivity target;

    public GroupChatActivity_ViewBinding(GroupChatActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
        this.target = target;
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.tabsFive = Utils.findRequiredViewAsType(source, R.id.tabsFive, "field 'tabsFive'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        GroupChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vpContent = null;
        target.tabsFive = null;
    }
}
