/*
 * Binds AccountActivity's five views by id and routes clicks on the right-title text and on the
 * picture view to onViewClicked through debouncing listeners. The two clickable views are also
 * kept on the binding, so unbind can remove their listeners after setting the activity's fields to
 * null. A second unbind throws.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View rightTitleView;

  private View pictureView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView, because the raw view is also needed to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener drops a second click that comes in quick succession, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup throws if the id is missing or the view has another type.
    target.ivTwoCode = Utils.findRequiredViewAsType(source, R.id.iv_two_code, "field 'ivTwoCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edtName = null;
    target.tvAccount = null;
    target.ivPicture = null;
    target.ivTwoCode = null;

    // Listeners are removed before the references are dropped; these two fields belong to the
    // binding, not to the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
