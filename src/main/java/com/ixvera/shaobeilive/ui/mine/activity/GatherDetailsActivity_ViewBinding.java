/*
 * Looks up the three views GatherDetailsActivity uses, stores them in its fields, and routes taps
 * on the right-hand title to onViewClicked. unbind clears the fields and detaches that click
 * listener.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class GatherDetailsActivity_ViewBinding implements Unbinder {
    private GatherDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view after the activity's field
     * has been set to null.
     */
    private View view7f090361;

    public GatherDetailsActivity_ViewBinding(GatherDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GatherDetailsActivity_ViewBinding(GatherDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View so it can both be cast into the field and receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        view7f090361 = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap does
        // not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlvQuestionList = Utils.findRequiredViewAsType(source, R.id.rlv_question_list, "field 'rlvQuestionList'", RecyclerView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GatherDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rightTitle = null;
        target.rlvQuestionList = null;
        target.llytNoData = null;

        // Detaching the listener drops its reference to the activity.
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
    }
}
