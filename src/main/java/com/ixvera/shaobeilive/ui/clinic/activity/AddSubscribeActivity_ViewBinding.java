/*
 * Binds AddSubscribeActivity's fourteen views into its fields. Clicks on the header, no-operation
 * and want-operation views go to the activity's onViewClicked. References to those three clickable
 * views are kept so that unbind can detach their listeners. unbind nulls every bound field and
 * clears target, and a second call throws.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class AddSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what the unbind guard checks.
   */
  private AddSubscribeActivity target;

  /**
   * These are held only so unbind can remove the listeners that capture target.
   */
  private View ivHeaderClickView;

  private View tvNoOperationClickView;

  private View tvWantOperationClickView;

  /**
   * Looks up ids under the window's decor view, so it must run after the content view is set.
   */
  public AddSubscribeActivity_ViewBinding(AddSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSubscribeActivity_ViewBinding(final AddSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted description, so the layout must contain every bound
    // view.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderClickView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_number, "field 'edtIdNumber'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtRelationName = Utils.findRequiredViewAsType(source, R.id.edt_relation_name, "field 'edtRelationName'", EditText.class);
    target.edtRelationPhone = Utils.findRequiredViewAsType(source, R.id.edt_relation_phone, "field 'edtRelationPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtDescribe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'edtDescribe'", EditText.class);
    // Both operation buttons share onViewClicked, which picks the need_operation value from the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_no_operation, "field 'tvNoOperation' and method 'onViewClicked'");
    target.tvNoOperation = Utils.castView(view, R.id.tv_no_operation, "field 'tvNoOperation'", TextView.class);
    tvNoOperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_want_operation, "field 'tvWantOperation' and method 'onViewClicked'");
    target.tvWantOperation = Utils.castView(view, R.id.tv_want_operation, "field 'tvWantOperation'", TextView.class);
    tvWantOperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent of the others, so the order of these calls does not matter.
    target.edtNation = Utils.findRequiredViewAsType(source, R.id.edt_nation, "field 'edtNation'", EditText.class);
    target.edtRelation = Utils.findRequiredViewAsType(source, R.id.edt_relation, "field 'edtRelation'", EditText.class);
    // The layout must declare this view as OptionsArrView or a subclass, or the cast throws.
    target.oavGender = Utils.findRequiredViewAsType(source, R.id.oav_gender, "field 'oavGender'", OptionsArrView.class);
  }

  @Override
  public void unbind() {
    AddSubscribeActivity target = this.target;
    // The guard makes a second unbind fail before it can touch the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references, while the listeners are detached below.
    target.ivHeader = null;
    target.edtName = null;
    target.edtAge = null;
    target.edtIdNumber = null;
    target.edtPhone = null;
    target.edtRelationName = null;
    target.edtRelationPhone = null;
    target.edtAddress = null;
    target.edtDescribe = null;
    target.tvNoOperation = null;
    target.tvWantOperation = null;
    target.edtNation = null;
    target.edtRelation = null;
    target.oavGender = null;

    // Removing each listener from its view ends the link from the view back to the activity.
    ivHeaderClickView.setOnClickListener(null);
    ivHeaderClickView = null;
    tvNoOperationClickView.setOnClickListener(null);
    tvNoOperationClickView = null;
    tvWantOperationClickView.setOnClickListener(null);
    tvWantOperationClickView = null;
  }
}
