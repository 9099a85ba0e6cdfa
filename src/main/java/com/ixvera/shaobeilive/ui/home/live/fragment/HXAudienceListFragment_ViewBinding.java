/*
 * Connects HXAudienceListFragment's annotated view fields to the inflated layout. The constructor
 * finds each id in the source view and stores it in the fragment, and unbind sets every field back
 * to null, which is what lets the fragment's callbacks detect a destroyed view.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HXAudienceListFragment_ViewBinding implements Unbinder {
    private HXAudienceListFragment target;

    public HXAudienceListFragment_ViewBinding(HXAudienceListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all thirteen ids with these view classes.
        target.rlvHonored = Utils.findRequiredViewAsType(source, R.id.rlv_honored, "field 'rlvHonored'", CustomRecyclerView.class);
        target.tvAudience = Utils.findRequiredViewAsType(source, R.id.tv_audience, "field 'tvAudience'", TextView.class);
        target.rlvAudience = Utils.findRequiredViewAsType(source, R.id.rlv_audience, "field 'rlvAudience'", CustomRecyclerView.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlvHonoredRest = Utils.findRequiredViewAsType(source, R.id.rlv_honored_rest, "field 'rlvHonoredRest'", CustomRecyclerView.class);
        target.llytHonoredGuest = Utils.findRequiredViewAsType(source, R.id.llyt_honored_guest, "field 'llytHonoredGuest'", LinearLayout.class);
        target.llytRestArea = Utils.findRequiredViewAsType(source, R.id.llyt_rest_area, "field 'llytRestArea'", LinearLayout.class);
        target.llytAudience = Utils.findRequiredViewAsType(source, R.id.llyt_audience, "field 'llytAudience'", LinearLayout.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HXAudienceListFragment target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binder no longer holds on to
        // the fragment.
        this.target = null;

        target.rlvHonored = null;
        target.tvAudience = null;
        target.rlvAudience = null;
        target.civAvatar = null;
        target.tvNickName = null;
        target.tvGarde = null;
        target.tvContent = null;
        target.rlvHonoredRest = null;
        target.llytHonoredGuest = null;
        target.llytRestArea = null;
        target.llytAudience = null;
        target.srfLayout = null;
        target.llytRoot = null;
    }
}
