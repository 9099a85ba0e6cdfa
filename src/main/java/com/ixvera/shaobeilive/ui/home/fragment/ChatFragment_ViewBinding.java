/*
 * Links ChatFragment's view fields to the views in its layout by id and sends taps on the send
 * view to onViewClicked; unbind undoes both. Every lookup is required, so a missing or wrongly
 * typed view fails at bind time with a message naming the field.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View tvIssueView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvChat = Utils.findRequiredViewAsType(source, R.id.rlv_chat, "field 'rlvChat'", CustomRecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    // A debouncing listener, so quick repeat taps on send do not fire onViewClicked several times
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llytSend = Utils.findRequiredViewAsType(source, R.id.llyt_send, "field 'llytSend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvChat = null;
    target.edtComment = null;
    target.tvIssue = null;
    target.llytSend = null;

    // Removing the listener stops later taps from reaching a fragment whose fields are now null.
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}
