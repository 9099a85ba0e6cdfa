/*
 * Binds MyShowActivity's thirteen view fields from a root view and sends taps on ten of them to
 * the activity's single onViewClicked, which tells them apart by view id. Every lookup is
 * required, so a layout that is missing one of these ids, or holds a different view type, makes
 * the constructor throw. Each clickable view is also stored in its own field, so unbind can remove
 * its listener after the activity's references are cleared. The target field shows whether
 * bindings are live, which lets unbind run only once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class MyShowActivity_ViewBinding implements Unbinder {
  /**
   * Not null while bindings are live; unbind clears it and uses it to refuse a second call.
   */
  private MyShowActivity target;

  private View view2131297313;

  private View view2131297310;

  private View view2131297301;

  private View view2131297311;

  private View view2131297314;

  private View view2131297320;

  private View view2131297297;

  private View view2131297971;

  private View view2131297276;

  private View view2131297309;

  public MyShowActivity_ViewBinding(MyShowActivity target) {
    // Searches the window's decor view, which contains the layout only after the layout has been
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MyShowActivity_ViewBinding(final MyShowActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found as a plain View, cast separately and then stored, so the field,
    // the stored reference and the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.rlyt_updata_record, "field 'rlytUpdataRecord' and method 'onViewClicked'");
    target.rlytUpdataRecord = Utils.castView(view, R.id.rlyt_updata_record, "field 'rlytUpdataRecord'", RelativeLayout.class);
    view2131297313 = view;
    // All ten listeners forward to the same onViewClicked, so the activity's switch needs a case
    // for each of these ids or the tap is ignored. Butter Knife's debouncing listener also drops a
    // tap that arrives before the previous one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_uploading, "field 'rlytUploading' and method 'onViewClicked'");
    target.rlytUploading = Utils.castView(view, R.id.rlyt_uploading, "field 'rlytUploading'", RelativeLayout.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_library, "field 'rlytLibrary' and method 'onViewClicked'");
    target.rlytLibrary = Utils.castView(view, R.id.rlyt_library, "field 'rlytLibrary'", RelativeLayout.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_model, "field 'rlytModel' and method 'onViewClicked'");
    target.rlytModel = Utils.castView(view, R.id.rlyt_model, "field 'rlytModel'", RelativeLayout.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_review, "field 'rlytReview' and method 'onViewClicked'");
    target.rlytReview = Utils.castView(view, R.id.rlyt_review, "field 'rlytReview'", RelativeLayout.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_vote, "field 'rlytVote' and method 'onViewClicked'");
    target.rlytVote = Utils.castView(view, R.id.rlyt_vote, "field 'rlytVote'", RelativeLayout.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_result, "field 'rlytResult' and method 'onViewClicked'");
    target.rlytResult = Utils.castView(view, R.id.rlyt_result, "field 'rlytResult'", RelativeLayout.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, llytPop and rlytBg get no listener and are found and cast in one call. rlytBg is
    // the layer that the activity shows and hides, and tvTitle receives its text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.rlytBg = Utils.findRequiredViewAsType(source, R.id.rlyt_bg, "field 'rlytBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_activity, "field 'rlytActivity' and method 'onViewClicked'");
    target.rlytActivity = Utils.castView(view, R.id.rlyt_activity, "field 'rlytActivity'", RelativeLayout.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and nulls it before clearing anything, so the guard turns any later unbind call
    // into an IllegalStateException.
    MyShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree; these fields must
    // not be used after unbind.
    target.rlytUpdataRecord = null;
    target.rlytUploading = null;
    target.rlytLibrary = null;
    target.rlytModel = null;
    target.rlytReview = null;
    target.rlytVote = null;
    target.rlytResult = null;
    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.rlytBg = null;
    target.rlytActivity = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above; each stored field is then cleared as well.
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297971.setOnClickListener(null);
    view2131297971 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
  }
}
