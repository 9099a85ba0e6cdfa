/*
 * Assigns the three input fields and the title-bar text view to CompileAddressActivity. That same
 * title view is wired to the activity's no-argument onViewClicked(), which performs the save.
 * unbind() clears the four fields and the one listener. It nulls the target first, so a second
 * call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds CompileAddressActivity's views and click handlers.
 */
public class CompileAddressActivity_ViewBinding implements Unbinder {
  private CompileAddressActivity target;

  private View rightTitleView;

  public CompileAddressActivity_ViewBinding(CompileAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompileAddressActivity_ViewBinding(final CompileAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    // One lookup provides both the rightTitle field and the click target. A missing id fails with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompileAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.rightTitle = null;

    // The listener captures the target, so it is removed before the reference is dropped.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
