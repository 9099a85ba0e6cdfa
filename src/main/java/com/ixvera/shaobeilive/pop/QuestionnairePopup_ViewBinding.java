/*
 * Fills the six view fields of QuestionnairePopup from its inflated layout, and nulls them all on
 * unbind, which may run only once.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class QuestionnairePopup_ViewBinding implements Unbinder {
  private QuestionnairePopup target;

  public QuestionnairePopup_ViewBinding(QuestionnairePopup target, View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks one of these ids, or holds a different view
    // type there, construction throws and the fields after it stay unset.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytPop = Utils.findRequiredViewAsType(source, R.id.rlyt_pop, "field 'rlytPop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnairePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, rather than null
    // the fields again.
    this.target = null;

    target.tvCancel = null;
    target.tvRadio = null;
    target.tvWrite = null;
    target.llytPop = null;
    target.tvTitle = null;
    target.rlytPop = null;
  }
}
