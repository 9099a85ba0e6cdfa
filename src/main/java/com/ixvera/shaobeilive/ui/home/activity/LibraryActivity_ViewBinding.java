/*
 * Binds views from a layout into LibraryActivity's fields, wires two click handlers, and removes
 * them again on unbind. The constructor looks up each required view in the given source view,
 * casts it to the field's type and assigns it. The title view and the search view also get a
 * debouncing click listener that forwards to onViewClicked. Both clicked views are kept in private
 * fields so unbind can remove their listeners after the activity's fields are nulled. unbind may
 * run only once after construction, because a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.LibSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LibraryActivity_ViewBinding implements Unbinder {
  private LibraryActivity target;

  private View rightTitleView;

  private View lsvSearchView;

  /**
   * Uses the activity's window decor view as the search root, so the content layout must already
   * be set when this runs.
   */
  public LibraryActivity_ViewBinding(LibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibraryActivity_ViewBinding(final LibraryActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when the id is missing from the
    // layout, naming the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    // Kept here because unbind nulls the activity field first and still needs this view to detach
    // its listener.
    rightTitleView = view;
    // Both listeners call the same onViewClicked, which has to tell the title and the search view
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvLibray = Utils.findRequiredViewAsType(source, R.id.rlv_libray, "field 'rlvLibray'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lsv_search, "field 'lsvSearch' and method 'onViewClicked'");
    target.lsvSearch = Utils.castView(view, R.id.lsv_search, "field 'lsvSearch'", LibSearchView.class);
    lsvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryActivity target = this.target;
    // The target reference is the only state marking the binding as live, so a null here means
    // unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edtSearch = null;
    target.rlvLibray = null;
    target.tvNoData = null;
    target.llytNoData = null;
    target.refreshLayout = null;
    target.lsvSearch = null;

    // Removing the listeners drops the anonymous classes' reference to the activity along with the
    // view references.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    lsvSearchView.setOnClickListener(null);
    lsvSearchView = null;
  }
}
