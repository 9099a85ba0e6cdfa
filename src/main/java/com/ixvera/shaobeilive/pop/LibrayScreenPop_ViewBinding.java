/*
 * Connects a LibrayScreenPop to its inflated layout. The constructor looks up each of the 21
 * annotated views in source by id, checks its type, and assigns it straight into the target's
 * package-private fields. ButterKnife.bind(this, view) in the popup reaches this constructor, so
 * every id must be present in pop_libray. unbind() later nulls those same fields and drops the
 * target, and it may run only once.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class LibrayScreenPop_ViewBinding implements Unbinder {
  /**
   * unbind() clears this field, and null afterwards marks the bindings as already released.
   */
  private LibrayScreenPop target;

  public LibrayScreenPop_ViewBinding(LibrayScreenPop target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type. A single missing view therefore aborts construction of the whole
    // popup.
    target.rlytLecturer = Utils.findRequiredViewAsType(source, R.id.rlyt_lecturer, "field 'rlytLecturer'", RelativeLayout.class);
    target.edtNation = Utils.findRequiredViewAsType(source, R.id.edt_nation, "field 'edtNation'", EditText.class);
    target.oavSex = Utils.findRequiredViewAsType(source, R.id.oav_sex, "field 'oavSex'", OptionsArrView.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.opaIndexing = Utils.findRequiredViewAsType(source, R.id.opa_indexing, "field 'opaIndexing'", OptionsArrView.class);
    target.opaTime = Utils.findRequiredViewAsType(source, R.id.opa_time, "field 'opaTime'", OptionsArrView.class);
    target.opaBleeding = Utils.findRequiredViewAsType(source, R.id.opa_bleeding, "field 'opaBleeding'", OptionsArrView.class);
    target.opaEconomic = Utils.findRequiredViewAsType(source, R.id.opa_economic, "field 'opaEconomic'", OptionsArrView.class);
    target.llytHemorrhoids = Utils.findRequiredViewAsType(source, R.id.llyt_hemorrhoids, "field 'llytHemorrhoids'", LinearLayout.class);
    target.opaDivision = Utils.findRequiredViewAsType(source, R.id.opa_division, "field 'opaDivision'", OptionsArrView.class);
    target.opaEffect = Utils.findRequiredViewAsType(source, R.id.opa_effect, "field 'opaEffect'", OptionsArrView.class);
    target.opaComplication = Utils.findRequiredViewAsType(source, R.id.opa_complication, "field 'opaComplication'", OptionsArrView.class);
    target.llytRectum = Utils.findRequiredViewAsType(source, R.id.llyt_rectum, "field 'llytRectum'", LinearLayout.class);
    target.opaTreatment = Utils.findRequiredViewAsType(source, R.id.opa_treatment, "field 'opaTreatment'", OptionsArrView.class);
    target.edtTreatment = Utils.findRequiredViewAsType(source, R.id.edt_treatment, "field 'edtTreatment'", EditText.class);
    target.opaEvaluation = Utils.findRequiredViewAsType(source, R.id.opa_evaluation, "field 'opaEvaluation'", OptionsArrView.class);
    target.opaArrangeTime = Utils.findRequiredViewAsType(source, R.id.opa_arrange_time, "field 'opaArrangeTime'", OptionsArrView.class);
    target.opaComplications = Utils.findRequiredViewAsType(source, R.id.opa_complications, "field 'opaComplications'", OptionsArrView.class);
    target.llytRest = Utils.findRequiredViewAsType(source, R.id.llyt_rest, "field 'llytRest'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.opaAbnormal = Utils.findRequiredViewAsType(source, R.id.opa_abnormal, "field 'opaAbnormal'", OptionsArrView.class);
  }

  @Override
  public void unbind() {
    LibrayScreenPop target = this.target;
    // A second unbind() fails fast here instead of nulling fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding drops the popup even though the
    // popup object itself lives on.
    this.target = null;

    // This nulls the same 21 fields the constructor filled, so popup code that reads them
    // afterwards, such as the tvQuestion click handler, would hit a NullPointerException.
    target.rlytLecturer = null;
    target.edtNation = null;
    target.oavSex = null;
    target.edtAge = null;
    target.opaIndexing = null;
    target.opaTime = null;
    target.opaBleeding = null;
    target.opaEconomic = null;
    target.llytHemorrhoids = null;
    target.opaDivision = null;
    target.opaEffect = null;
    target.opaComplication = null;
    target.llytRectum = null;
    target.opaTreatment = null;
    target.edtTreatment = null;
    target.opaEvaluation = null;
    target.opaArrangeTime = null;
    target.opaComplications = null;
    target.llytRest = null;
    target.tvQuestion = null;
    target.opaAbnormal = null;
  }
}
