/*
 * Binds the hospital name text view of the search result holder from its row view and clears it in
 * unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SearchHospitalItemAdapter$TodaySubscribeViewHolder_ViewBinding implements Unbinder {
  private SearchHospitalItemAdapter.TodaySubscribeViewHolder target;

  @UiThread
  public SearchHospitalItemAdapter$TodaySubscribeViewHolder_ViewBinding(
      SearchHospitalItemAdapter.TodaySubscribeViewHolder target, View source) {
    this.target = target;

    // The view must exist under source and be a TextView, or construction fails with an exception.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHospitalItemAdapter.TodaySubscribeViewHolder target = this.target;
    // Clearing target before the field makes a second unbind fail with an exception instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
  }
}
