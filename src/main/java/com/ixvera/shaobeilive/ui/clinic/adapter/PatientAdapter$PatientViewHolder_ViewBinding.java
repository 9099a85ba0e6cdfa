/*
 * Binds the thirteen views of the view-type 0 row to a PatientViewHolder: a CircleImageView that
 * shows the avatar, eleven TextViews and a container layout. ButterKnife.bind in the holder's
 * constructor locates this class by the holder's binary name and calls the constructor. The unbind
 * method releases every reference the constructor set.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class PatientAdapter$PatientViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here as its already-cleared
   * marker.
   */
  private PatientAdapter.PatientViewHolder target;

  public PatientAdapter$PatientViewHolder_ViewBinding(PatientAdapter.PatientViewHolder target,
      View source) {
    this.target = target;

    // Requires iv_header to be a CircleImageView or a subclass of it; a plain ImageView in the
    // layout makes this throw IllegalStateException.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRelationName = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'tvRelationName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvRelationPhone = Utils.findRequiredViewAsType(source, R.id.tv_relation_phone, "field 'tvRelationPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llytBasic = Utils.findRequiredViewAsType(source, R.id.llyt_basic, "field 'llytBasic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Detaches the holder first, then nulls its fields, so the holder no longer keeps the row's
    // views reachable even if the holder object itself stays referenced.
    PatientAdapter.PatientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvNation = null;
    target.tvIdNumber = null;
    target.tvPhone = null;
    target.tvRelationName = null;
    target.tvRelation = null;
    target.tvRelationPhone = null;
    target.tvAddress = null;
    target.tvDescribe = null;
    target.llytBasic = null;
  }
}
