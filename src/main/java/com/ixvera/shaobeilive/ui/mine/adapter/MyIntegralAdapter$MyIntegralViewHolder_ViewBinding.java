/*
 * Connects a MyIntegralAdapter.MyIntegralViewHolder to its date TextView and its nested
 * CustomRecyclerView, and clears both on unbind. ButterKnife.bind finds this class by the holder's
 * binary name plus "_ViewBinding".
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class MyIntegralAdapter$MyIntegralViewHolder_ViewBinding implements Unbinder {
  private MyIntegralAdapter.MyIntegralViewHolder target;

  public MyIntegralAdapter$MyIntegralViewHolder_ViewBinding(
      MyIntegralAdapter.MyIntegralViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The type check requires rlv_integral to be a CustomRecyclerView in the layout; a plain
    // RecyclerView there throws IllegalStateException.
    target.rlvIntegral = Utils.findRequiredViewAsType(source, R.id.rlv_integral, "field 'rlvIntegral'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyIntegralAdapter.MyIntegralViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise run on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rlvIntegral = null;
  }
}
