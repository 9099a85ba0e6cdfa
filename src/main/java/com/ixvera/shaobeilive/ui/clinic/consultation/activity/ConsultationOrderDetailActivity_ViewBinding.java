/*
 * Connects ConsultationOrderDetailActivity's annotated fields to the views of its layout and
 * routes clicks on the copy and pay views to the activity's onViewClicked. The constructor looks
 * up every view by id and casts it, failing at once when one is missing or of the wrong type.
 * unbind reverses this by clearing each field and detaching both listeners, and it may run only
 * once per binding.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ConsultationOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private ConsultationOrderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the copy view after its field is
     * cleared.
     */
    private View coryView;
    private View payView;

    public ConsultationOrderDetailActivity_ViewBinding(ConsultationOrderDetailActivity target) {
        // The activity form searches the whole window's decor view, so the activity's layout must
        // already be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationOrderDetailActivity_ViewBinding(final ConsultationOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description when the id is absent from
        // source or the view is not of the stated class.
        target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvConsultationTime = Utils.findRequiredViewAsType(source, R.id.tv_consultation_time, "field 'tvConsultationTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
        target.tvCallMember = Utils.findRequiredViewAsType(source, R.id.tv_call_member, "field 'tvCallMember'", TextView.class);
        target.tvCallMoney = Utils.findRequiredViewAsType(source, R.id.tv_call_money, "field 'tvCallMoney'", TextView.class);
        target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.rlltTotal = Utils.findRequiredViewAsType(source, R.id.rllt_total, "field 'rlltTotal'", RelativeLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        // Views with a click handler are first fetched untyped, so the same View can be cast into
        // the field and also receive the listener. The description names both the field and the
        // method, so an error points at both.
        view = Utils.findRequiredView(source, R.id.tv_cory, "field 'tvCory' and method 'onViewClicked'");
        target.tvCory = Utils.castView(view, R.id.tv_cory, "field 'tvCory'", TextView.class);
        coryView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it after
        // the current one, so a quick double tap cannot fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        target.llytOrder = Utils.findRequiredViewAsType(source, R.id.llyt_order, "field 'llytOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay, "field 'tvTotalMoneyPay'", TextView.class);
        target.rlltBottom = Utils.findRequiredViewAsType(source, R.id.rllt_bottom, "field 'rlltBottom'", RelativeLayout.class);
        target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsultationOrderDetailActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the check above even though the
        // fields are nulled afterwards.
        this.target = null;

        target.ivMoney = null;
        target.tvOrderState = null;
        target.tvMakeTime = null;
        target.tvUserName = null;
        target.tvConsultationTime = null;
        target.tvState = null;
        target.tvCallTime = null;
        target.tvCallMember = null;
        target.tvCallMoney = null;
        target.tvServiceMoney = null;
        target.tvTotalMoney = null;
        target.rlltTotal = null;
        target.tvOrderNumber = null;
        target.tvCory = null;
        target.tvPayType = null;
        target.tvPayTime = null;
        target.tvPayMoney = null;
        target.tvOrderRemark = null;
        target.llytOrder = null;
        target.tvPay = null;
        target.tvTotalMoneyPay = null;
        target.rlltBottom = null;
        target.tvOrderEndTime = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, each of which
        // keeps a reference to the activity through target.
        coryView.setOnClickListener(null);
        coryView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
