/*
 * Connects FinishOperationActivity to its layout. Twenty-two views are looked up by id,
 * type-checked and stored straight into the activity's fields. One save view gets a click listener
 * that calls the no-argument onViewClicked(). Only the save view is kept in a field here, because
 * it is the only view with a listener to remove later. unbind reverses all of this once: it clears
 * every stored field, detaches the save listener and refuses a second call.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class FinishOperationActivity_ViewBinding implements Unbinder {
  private FinishOperationActivity target;

  /**
   * The save view is kept only so unbind can remove its listener; the activity has no field for
   * it.
   */
  private View tvSaveView;

  @UiThread
  public FinishOperationActivity_ViewBinding(FinishOperationActivity target) {
    // Looks up ids across the whole window through its decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishOperationActivity_ViewBinding(final FinishOperationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, reporting the quoted description, if the id is missing from the layout or
    // the view is not of the given class. The layout and the field types must therefore stay in
    // step.
    target.edtDosage = Utils.findRequiredViewAsType(source, R.id.edt_dosage, "field 'edtDosage'", EditText.class);
    target.tvInjection = Utils.findRequiredViewAsType(source, R.id.tv_injection, "field 'tvInjection'", TextView.class);
    target.edtInjection = Utils.findRequiredViewAsType(source, R.id.edt_injection, "field 'edtInjection'", EditText.class);
    target.oavArchos = Utils.findRequiredViewAsType(source, R.id.oav_archos, "field 'oavArchos'", OptionsArrView.class);
    target.oavHyperemia = Utils.findRequiredViewAsType(source, R.id.oav_hyperemia, "field 'oavHyperemia'", OptionsArrView.class);
    target.oavUlceration = Utils.findRequiredViewAsType(source, R.id.oav_ulceration, "field 'oavUlceration'", OptionsArrView.class);
    target.oavHaemorrhoids = Utils.findRequiredViewAsType(source, R.id.oav_haemorrhoids, "field 'oavHaemorrhoids'", OptionsArrView.class);
    target.oavHematochezia = Utils.findRequiredViewAsType(source, R.id.oav_hematochezia, "field 'oavHematochezia'", OptionsArrView.class);
    target.oavBelly = Utils.findRequiredViewAsType(source, R.id.oav_belly, "field 'oavBelly'", OptionsArrView.class);
    target.oavCure = Utils.findRequiredViewAsType(source, R.id.oav_cure, "field 'oavCure'", OptionsArrView.class);
    target.oavExcellent = Utils.findRequiredViewAsType(source, R.id.oav_excellent, "field 'oavExcellent'", OptionsArrView.class);
    target.oavEffective = Utils.findRequiredViewAsType(source, R.id.oav_effective, "field 'oavEffective'", OptionsArrView.class);
    target.oavInvalid = Utils.findRequiredViewAsType(source, R.id.oav_invalid, "field 'oavInvalid'", OptionsArrView.class);
    target.edtOtherConditions = Utils.findRequiredViewAsType(source, R.id.edt_other_conditions, "field 'edtOtherConditions'", EditText.class);
    target.edtAche1 = Utils.findRequiredViewAsType(source, R.id.edt_ache1, "field 'edtAche1'", EditText.class);
    target.edtAche2 = Utils.findRequiredViewAsType(source, R.id.edt_ache2, "field 'edtAche2'", EditText.class);
    target.edtAche3 = Utils.findRequiredViewAsType(source, R.id.edt_ache3, "field 'edtAche3'", EditText.class);
    target.edtAche4 = Utils.findRequiredViewAsType(source, R.id.edt_ache4, "field 'edtAche4'", EditText.class);
    target.rlvOne = Utils.findRequiredViewAsType(source, R.id.rlv_one, "field 'rlvOne'", CustomRecyclerView.class);
    target.rlvTwo = Utils.findRequiredViewAsType(source, R.id.rlv_two, "field 'rlvTwo'", CustomRecyclerView.class);
    target.rlvThree = Utils.findRequiredViewAsType(source, R.id.rlv_three, "field 'rlvThree'", CustomRecyclerView.class);
    target.rlvFour = Utils.findRequiredViewAsType(source, R.id.rlv_four, "field 'rlvFour'", CustomRecyclerView.class);
    // Looked up without a cast because only its click is bound and there is no field to fill. The
    // handler takes no view argument since this is the only click target.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishOperationActivity target = this.target;
    // A second unbind throws, because the first one set target to null before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching its views after unbind.
    target.edtDosage = null;
    target.tvInjection = null;
    target.edtInjection = null;
    target.oavArchos = null;
    target.oavHyperemia = null;
    target.oavUlceration = null;
    target.oavHaemorrhoids = null;
    target.oavHematochezia = null;
    target.oavBelly = null;
    target.oavCure = null;
    target.oavExcellent = null;
    target.oavEffective = null;
    target.oavInvalid = null;
    target.edtOtherConditions = null;
    target.edtAche1 = null;
    target.edtAche2 = null;
    target.edtAche3 = null;
    target.edtAche4 = null;
    target.rlvOne = null;
    target.rlvTwo = null;
    target.rlvThree = null;
    target.rlvFour = null;

    // The listener captures target, so it is detached to keep the view from holding the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
