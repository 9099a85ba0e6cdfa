/*
 * Looks up each view of a SuffererDeatilActivity screen by resource id and stores it in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given.
 * Binding must happen before the activity reads the fields, and unbind may be called only once per
 * instance.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class SuffererDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SuffererDeatilActivity target;

  @UiThread
  public SuffererDeatilActivity_ViewBinding(SuffererDeatilActivity target) {
    // Uses the whole window's view tree as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuffererDeatilActivity_ViewBinding(SuffererDeatilActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // quoted text only serves to name the field in that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRelationName = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'tvRelationName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvRelationPhone = Utils.findRequiredViewAsType(source, R.id.tv_relation_phone, "field 'tvRelationPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llytBasic = Utils.findRequiredViewAsType(source, R.id.llyt_basic, "field 'llytBasic'", LinearLayout.class);
    // viewRecord is kept as a plain View, so no type check is done for it.
    target.viewRecord = Utils.findRequiredView(source, R.id.view_record, "field 'viewRecord'");
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.rlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'rlvRecord'", CustomRecyclerView.class);
    target.llytCaseHistory = Utils.findRequiredViewAsType(source, R.id.llyt_case_history, "field 'llytCaseHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuffererDeatilActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // lives on.
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvNation = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.tvRelationName = null;
    target.tvRelation = null;
    target.tvRelationPhone = null;
    target.tvAddress = null;
    target.llytBasic = null;
    target.viewRecord = null;
    target.tvRecord = null;
    target.rlvRecord = null;
    target.llytCaseHistory = null;
  }
}
