/*
 * Binds the four views of the view-type 3 row (two TextViews, an ImageView and a container layout)
 * to a SurgeryViewHolder and clears them on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by name.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PatientAdapter$SurgeryViewHolder_ViewBinding implements Unbinder {
  private PatientAdapter.SurgeryViewHolder target;

  public PatientAdapter$SurgeryViewHolder_ViewBinding(PatientAdapter.SurgeryViewHolder target,
      View source) {
    this.target = target;

    target.tvDosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'tvDosage'", TextView.class);
    target.tvInjection = Utils.findRequiredViewAsType(source, R.id.tv_injection, "field 'tvInjection'", TextView.class);
    target.ivSurgery = Utils.findRequiredViewAsType(source, R.id.iv_surgery, "field 'ivSurgery'", ImageView.class);
    target.llytOperation = Utils.findRequiredViewAsType(source, R.id.llyt_operation, "field 'llytOperation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target first turns any second unbind into an IllegalStateException. The fields are
    // then cleared so the holder stops referencing the row's views.
    PatientAdapter.SurgeryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDosage = null;
    target.tvInjection = null;
    target.ivSurgery = null;
    target.llytOperation = null;
  }
}
