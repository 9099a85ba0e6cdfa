/*
 * Binds TwoCodeFragment's code image and share text view from its root view and sends share taps
 * to onViewClicked through a debouncing listener. A layout missing either id fails in the
 * constructor. unbind nulls both fields, removes the listener and throws if called a second time.
 */
package com.ixvera.shaobeilive.ui.clinic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TwoCodeFragment_ViewBinding implements Unbinder {
  private TwoCodeFragment target;

  /**
   * Held only so unbind can remove the share listener.
   */
  private View shareClickView;

  public TwoCodeFragment_ViewBinding(TwoCodeFragment target, View source) {
    this.target = target;

    target.ivBlackCode = Utils.findRequiredViewAsType(source, R.id.iv_black_code, "field 'ivBlackCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TwoCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlackCode = null;
    target.tvShare = null;

    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
