/*
 * Connects the views of the operation form layout to OperationActivity's fields, and sends clicks
 * on nine of those views to its single onViewClicked handler, using ButterKnife's Utils lookups.
 * The two-argument constructor does all the binding in one pass. Each lookup either returns the
 * view cast to the field's type or throws, so a layout missing any of these ids fails when the
 * binding is built, not later when the field is used. Clickable views are also kept in the private
 * view fields so that unbind can detach their listeners. unbind may run only once: afterwards the
 * activity's bound fields are null, and a second call throws.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class OperationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which also marks the bindings as cleared.
     */
    private OperationActivity target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can remove that
     * listener. They are not read anywhere else.
     */
    private View view6bd;
    private View view6d8;
    private View view5de;
    private View viewbbd;
    private View view6bb;
    private View view553;
    private View viewae1;
    private View view5f8;
    private View view638;

    public OperationActivity_ViewBinding(OperationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched; target receives both the field values
     * and the click callbacks.
     */
    public OperationActivity_ViewBinding(final OperationActivity target, View source) {
        this.target = target;

        View view;
        // right_title is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and kept for the listener. The description string is used only
        // to name the field and method in the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        view638 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // debounced click has been released on the main thread, so rapid taps do not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are fields only, with no listener. findRequiredViewAsType throws if the id
        // is absent or if the view is not of the given class.
        target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
        target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
        target.edtPressure = Utils.findRequiredViewAsType(source, R.id.edt_pressure, "field 'edtPressure'", EditText.class);
        target.oavSmoke = Utils.findRequiredViewAsType(source, R.id.oav_smoke, "field 'oavSmoke'", OptionsArrView.class);
        target.oavDrinking = Utils.findRequiredViewAsType(source, R.id.oav_drinking, "field 'oavDrinking'", OptionsArrView.class);
        target.edtPatientNow = Utils.findRequiredViewAsType(source, R.id.edt_patient_now, "field 'edtPatientNow'", EditText.class);
        target.edtPatientHistory = Utils.findRequiredViewAsType(source, R.id.edt_patient_history, "field 'edtPatientHistory'", EditText.class);
        target.oavPile = Utils.findRequiredViewAsType(source, R.id.oav_pile, "field 'oavPile'", OptionsArrView.class);
        target.oavVaricosity = Utils.findRequiredViewAsType(source, R.id.oav_varicosity, "field 'oavVaricosity'", OptionsArrView.class);
        target.oavThrombus = Utils.findRequiredViewAsType(source, R.id.oav_thrombus, "field 'oavThrombus'", OptionsArrView.class);
        target.oavPhlogosis = Utils.findRequiredViewAsType(source, R.id.oav_phlogosis, "field 'oavPhlogosis'", OptionsArrView.class);
        target.oavHyperemia = Utils.findRequiredViewAsType(source, R.id.oav_hyperemia, "field 'oavHyperemia'", OptionsArrView.class);
        target.oavUlceration = Utils.findRequiredViewAsType(source, R.id.oav_ulceration, "field 'oavUlceration'", OptionsArrView.class);
        target.oavRectum = Utils.findRequiredViewAsType(source, R.id.oav_rectum, "field 'oavRectum'", OptionsArrView.class);
        target.oavBloodstain = Utils.findRequiredViewAsType(source, R.id.oav_bloodstain, "field 'oavBloodstain'", OptionsArrView.class);
        target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
        // The declared type of rlvData in the activity must accept CustomRecyclerView, or the cast
        // check here throws.
        target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", CustomRecyclerView.class);
        // The remaining click targets have no field in the activity, so their description names
        // only the method. All of them share onViewClicked, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.rlyt_internal, "method 'onViewClicked'");
        view6bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_varicosity, "method 'onViewClicked'");
        view6d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_thrombus, "method 'onViewClicked'");
        view5de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_inflammation, "method 'onViewClicked'");
        viewbbd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_mucosa, "method 'onViewClicked'");
        view6bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_ulceration, "method 'onViewClicked'");
        view553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_bowel, "method 'onViewClicked'");
        viewae1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last click target. It is wired exactly like the ones above and is released last in
        // unbind.
        view = Utils.findRequiredView(source, R.id.rlv_blood, "method 'onViewClicked'");
        view5f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the member, so the activity's fields can
        // still be nulled below, while a second call sees null and throws.
        OperationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's fields so it holds no references to views of the layout being torn
        // down.
        target.rightTitle = null;
        target.edtWeight = null;
        target.edtHeight = null;
        target.edtPressure = null;
        target.oavSmoke = null;
        target.oavDrinking = null;
        target.edtPatientNow = null;
        target.edtPatientHistory = null;
        target.oavPile = null;
        target.oavVaricosity = null;
        target.oavThrombus = null;
        target.oavPhlogosis = null;
        target.oavHyperemia = null;
        target.oavUlceration = null;
        target.oavRectum = null;
        target.oavBloodstain = null;
        target.edtExplain = null;
        target.rlvData = null;

        // Each listener is an anonymous class that captures the activity, so it is removed before
        // the reference is dropped; otherwise the view would keep the activity reachable.
        view638.setOnClickListener(null);
        view638 = null;
        view6bd.setOnClickListener(null);
        view6bd = null;
        view6d8.setOnClickListener(null);
        view6d8 = null;
        view5de.setOnClickListener(null);
        view5de = null;
        viewbbd.setOnClickListener(null);
        viewbbd = null;
        view6bb.setOnClickListener(null);
        view6bb = null;
        view553.setOnClickListener(null);
        view553 = null;
        viewae1.setOnClickListener(null);
        viewae1 = null;
        view5f8.setOnClickListener(null);
        view5f8 = null;
    }
}
