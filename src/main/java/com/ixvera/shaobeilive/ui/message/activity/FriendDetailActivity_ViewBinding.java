/*
 * Connects FriendDetailActivity's annotated fields to the views of its layout, following
 * ButterKnife's binding pattern. Each id is looked up under the source view and cast to the
 * field's type. The four clickable views also get a listener that forwards to onViewClicked, and
 * they are kept in fields so unbind can detach them. unbind then clears every field it set.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class FriendDetailActivity_ViewBinding implements Unbinder {
    private FriendDetailActivity target;

    /**
     * The four views that received click listeners, kept only so unbind can clear those listeners.
     */
    private View view7f0901f5;
    private View view7f09067c;
    private View view7f0904ed;
    private View view7f0904de;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the required lookups will fail.
     */
    public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw; the description string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_right_search, "field 'ivRightSearch' and method 'onViewClicked'");
        target.ivRightSearch = Utils.castView(view, R.id.iv_right_search, "field 'ivRightSearch'", ImageView.class);
        view7f0901f5 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the view
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click bindings are looked up and cast in one step, with no listener
        // attached.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
        target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        view7f09067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        view7f0904ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
        target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        view7f0904de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlltTwoButton = Utils.findRequiredViewAsType(source, R.id.rllt_two_button, "field 'rlltTwoButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendDetailActivity target = this.target;
        // A second unbind call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRightSearch = null;
        target.tvNickName = null;
        target.tvAddress = null;
        target.tvHospital = null;
        target.rlvLayout = null;
        target.tvIntroduce = null;
        target.tvRefuse = null;
        target.tvAgree = null;
        target.ivHead = null;
        target.tvAddFriend = null;
        target.rlltTwoButton = null;

        // Clearing the listeners removes the views' references to the activity held through these
        // anonymous classes.
        view7f0901f5.setOnClickListener(null);
        view7f0901f5 = null;
        view7f09067c.setOnClickListener(null);
        view7f09067c = null;
        view7f0904ed.setOnClickListener(null);
        view7f0904ed = null;
        view7f0904de.setOnClickListener(null);
        view7f0904de = null;
    }
}
