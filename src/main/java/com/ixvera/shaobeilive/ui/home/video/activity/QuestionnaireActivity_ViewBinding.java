/*
 * Connects QuestionnaireActivity's two view fields and its click handler to views in the layout,
 * and disconnects them later. The constructor finds each required view, assigns it to the target,
 * and routes taps on the right title through a debouncing listener to onViewClicked. unbind
 * reverses both steps and may run only once.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
    private QuestionnaireActivity target;

    private View clickRightTitle;

    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
        // Views are searched in the window's decor view, so both ids must be in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
        this.target = target;

        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
        // A missing id throws IllegalStateException, with this description in its message, at
        // binding time.
        View view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        clickRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionnaireActivity target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLayout = null;
        target.rightTitle = null;

        clickRightTitle.setOnClickListener(null);
        clickRightTitle = null;
    }
}
