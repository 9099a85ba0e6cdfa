/*
 * Connects IssueTeachingActivity's annotated fields to views found under a root view, and sends
 * clicks on right_title, iv_title and ic_picture to onViewClicked. Views with click handlers are
 * also kept in fields so that unbind can remove their listeners. unbind clears the activity's five
 * view fields and drops the listeners. It throws if it is called a second time.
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

public class IssueTeachingActivity_ViewBinding implements Unbinder {
  private IssueTeachingActivity target;

  private View view7f090361;

  private View view7f090209;

  private View view7f09017a;

  /**
   * Uses the decor view as the root, so setContentView must already have run.
   */
  public IssueTeachingActivity_ViewBinding(IssueTeachingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueTeachingActivity_ViewBinding(final IssueTeachingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in the message, and a view of the wrong type fails
    // in castView.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090361 = view;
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
    // tvTitle and hetHtml get no click listener here, so taps on the body never reach
    // onViewClicked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.hetHtml = Utils.findRequiredViewAsType(source, R.id.het_html, "field 'hetHtml'", HtmlEditText.class);
    view = Utils.findRequiredView(source, R.id.ic_picture, "field 'icPicture' and method 'onViewClicked'");
    target.icPicture = Utils.castView(view, R.id.ic_picture, "field 'icPicture'", ImageView.class);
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
    IssueTeachingActivity target = this.target;
    // target also serves as the bound or unbound flag; it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.hetHtml = null;
    target.icPicture = null;

    // Each saved view's listener captures target, so clearing it releases the activity.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
