/*
 * Generated ButterKnife binder for HomeAddPop. It copies the three menu rows from the inflated
 * view into the popup's fields and nulls them on unbind.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class HomeAddPop_ViewBinding implements Unbinder {
  private HomeAddPop target;

  public HomeAddPop_ViewBinding(HomeAddPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    // The quoted name appears in that error.
    target.tvSendChatGroud = Utils.findRequiredViewAsType(source, R.id.tv_send_chat_groud, "field 'tvSendChatGroud'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvAddGroud = Utils.findRequiredViewAsType(source, R.id.tv_add_groud, "field 'tvAddGroud'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAddPop target = this.target;
    // Guards against unbinding twice, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendChatGroud = null;
    target.tvAddFriend = null;
    target.tvAddGroud = null;
  }
}
