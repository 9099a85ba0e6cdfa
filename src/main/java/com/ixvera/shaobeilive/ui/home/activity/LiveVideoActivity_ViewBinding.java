/*
 * Binds LiveVideoActivity's view fields by resource id from a root view, failing at once if a
 * required view is missing or has the wrong type. Clicks on iv_shape and iv_black both go to the
 * activity's onViewClicked(View). The two click views are kept here so unbind can later null the
 * activity's fields and detach both listeners. unbind may run only once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LiveVideoActivity_ViewBinding implements Unbinder {
    private LiveVideoActivity target;
    private View ivShapeView;
    private View ivBlackView;

    public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
        this.target = target;

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
        // One view serves as both a field and a click target, so the description names both; a
        // lookup failure reports each use.
        View view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
        target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
        // Kept on the binding itself because unbind clears target.ivShape before it detaches this
        // listener.
        ivShapeView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being dispatched, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        // iv_black is never stored on the activity, only listened to; onViewClicked must tell it
        // from iv_shape by the id of v.
        View view2 = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
        ivBlackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LiveVideoActivity target = this.target;
        // Clearing target before the work below makes a second unbind fail here instead of calling
        // setOnClickListener on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
        target.vpLive = null;
        target.xTablayout = null;
        target.tvTitle = null;
        target.videoView = null;
        target.ivShape = null;
        target.ivVideo = null;
        target.rlytVideo = null;
        target.llytRoot = null;
        target.tvPerson = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity after unbinding.
        ivShapeView.setOnClickListener(null);
        ivShapeView = null;
        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
    }
}
