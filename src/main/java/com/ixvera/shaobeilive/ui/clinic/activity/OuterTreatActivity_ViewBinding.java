/*
 * Binds OuterTreatActivity's three clickable rows and three count text views from a root view, and
 * sends clicks on the rows to onViewClicked. The constructor looks up every id and throws if one
 * is missing or of the wrong type. unbind clears the fields and the listeners, and may be called
 * only once.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class OuterTreatActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings were already cleared.
     */
    private OuterTreatActivity target;

    /**
     * Hold the three row views so that unbind can remove their listeners.
     */
    private View view646;
    private View view642;
    private View view692;

    public OuterTreatActivity_ViewBinding(OuterTreatActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public OuterTreatActivity_ViewBinding(final OuterTreatActivity target, View source) {
        this.target = target;

        View view;
        // Each row is looked up once and used both for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.rllyt_subscribe, "field 'rllytSubscribe' and method 'onViewClicked'");
        target.rllytSubscribe = Utils.castView(view, R.id.rllyt_subscribe, "field 'rllytSubscribe'", RelativeLayout.class);
        view646 = view;
        // Debounced, so a quick second tap does not start SubscribeActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rllyt_operation, "field 'rllytOperation' and method 'onViewClicked'");
        target.rllytOperation = Utils.castView(view, R.id.rllyt_operation, "field 'rllytOperation'", RelativeLayout.class);
        view642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rllyt_finish_operation, "field 'rllytFinishOperation' and method 'onViewClicked'");
        target.rllytFinishOperation = Utils.castView(view, R.id.rllyt_finish_operation, "field 'rllytFinishOperation'", RelativeLayout.class);
        view692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The count views are fields only; they have no listener.
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        target.tvFinishOperation = Utils.findRequiredViewAsType(source, R.id.tv_finish_operation, "field 'tvFinishOperation'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so its fields can be nulled while the member is cleared;
        // a second call finds null and throws.
        OuterTreatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rllytSubscribe = null;
        target.rllytOperation = null;
        target.rllytFinishOperation = null;
        target.tvSubscribe = null;
        target.tvOperation = null;
        target.tvFinishOperation = null;

        // The listeners capture the activity, so removing them lets the activity be released.
        view646.setOnClickListener(null);
        view646 = null;
        view642.setOnClickListener(null);
        view642 = null;
        view692.setOnClickListener(null);
        view692 = null;
    }
}
