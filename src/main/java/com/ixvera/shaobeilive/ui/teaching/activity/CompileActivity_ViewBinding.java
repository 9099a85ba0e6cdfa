/*
 * Connects a CompileActivity to its views by finding each one under a root view, storing it in the
 * activity's field, and sending clicks on four of them to the activity's onViewClicked. The
 * constructor does every lookup and sets every listener at once. It keeps each clickable view in
 * its own field so that unbind can later detach the listener. unbind then nulls the activity's
 * fields and listeners, and it may run only once.
 */
package com.ixvera.shaobeilive.ui.teaching.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.HtmlEditText;

public class CompileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here means the bindings were already cleared.
   */
  private CompileActivity target;

  private View view7f090361;

  private View view7f090209;

  private View view7f090175;

  private View view7f09017a;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public CompileActivity_ViewBinding(CompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompileActivity_ViewBinding(final CompileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090361 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etTitle is found and cast in one step and gets no click listener, so it needs no saved view
    // field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.het_html, "field 'hetHtml' and method 'onViewClicked'");
    target.hetHtml = Utils.castView(view, R.id.het_html, "field 'hetHtml'", HtmlEditText.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ic_picture has a click handler but no activity field, so only the saved view field refers to
    // it.
    view = Utils.findRequiredView(source, R.id.ic_picture, "method 'onViewClicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompileActivity target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.ivTitle = null;
    target.etTitle = null;
    target.hetHtml = null;

    // The anonymous listeners capture target, so clearing them stops the view tree from keeping
    // the activity reachable.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
