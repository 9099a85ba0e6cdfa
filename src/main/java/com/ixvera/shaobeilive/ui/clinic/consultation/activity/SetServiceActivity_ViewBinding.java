/*
 * Connects SetServiceActivity to its layout: finds both EditText fields by id and gives the cancel
 * and submit views debounced click listeners that call onViewClicked. It keeps the two clicked
 * views so unbind can detach their listeners and drop every reference.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SetServiceActivity_ViewBinding implements Unbinder {
  private SetServiceActivity target;

  private View view7f090531;

  private View view7f0906b3;

  public SetServiceActivity_ViewBinding(SetServiceActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetServiceActivity_ViewBinding(final SetServiceActivity target, View source) {
    this.target = target;

    View view;
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtIntegral = Utils.findRequiredViewAsType(source, R.id.edt_integral, "field 'edtIntegral'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetServiceActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.edtIntegral = null;

    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
  }
}
