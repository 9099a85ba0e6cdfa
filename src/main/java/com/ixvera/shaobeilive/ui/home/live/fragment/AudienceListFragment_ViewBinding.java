/*
 * Links AudienceListFragment's annotated view fields to views found in an inflated layout, and
 * releases them again. The constructor looks up each id in the source view, checks its type and
 * assigns it to the fragment's field. unbind sets each of those fields back to null and drops the
 * target, so a binding can be released only once.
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

public class AudienceListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks this binding as already released.
     */
    private AudienceListFragment target;

    public AudienceListFragment_ViewBinding(AudienceListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view has a different
        // type, so the layout must contain all fourteen ids with matching view classes.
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
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AudienceListFragment target = this.target;
        // A second call to unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if something below fails, a repeat
        // unbind is still rejected.
        this.target = null;

        // After this, fragment code that uses these fields gets null. A network callback that ends
        // after unbind would then fail on srfLayout.finishRefresh.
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
        target.llytTitle = null;
    }
}
