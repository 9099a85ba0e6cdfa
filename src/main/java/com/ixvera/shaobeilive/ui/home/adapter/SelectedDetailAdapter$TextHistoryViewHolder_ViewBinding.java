/*
 * Binds a TextHistoryViewHolder row. The constructor, reached through ButterKnife.bind by class
 * name, stores the title and content views from the row into the holder. unbind nulls them and the
 * target.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedDetailAdapter$TextHistoryViewHolder_ViewBinding implements Unbinder {
  private SelectedDetailAdapter.TextHistoryViewHolder target;

  public SelectedDetailAdapter$TextHistoryViewHolder_ViewBinding(
      SelectedDetailAdapter.TextHistoryViewHolder target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // edt_content is checked only as a TextView, and since EditText extends TextView, an EditText
    // in the layout also passes.
    target.edtContent = Utils.findRequiredViewAsType(view, R.id.edt_content, "field 'edtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedDetailAdapter.TextHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
  }
}
