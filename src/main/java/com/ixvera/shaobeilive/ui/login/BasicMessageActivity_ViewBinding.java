/*
 * The constructor finds each view by id under source, casts it, and stores it on the activity. It
 * also keeps its own reference to every clickable view so unbind can detach that view's listener
 * later. The lookups are required and throw on a missing id or a wrong class, so binding needs the
 * layout to be in place first. unbind works once: it clears target first and uses that null to
 * refuse a second call.
 */
package com.ixvera.shaobeilive.ui.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds the views of BasicMessageActivity to its fields and sends clicks on nine of them to
 * onViewClicked(View); unbind() undoes all of it.
 */
public class BasicMessageActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, which treats null as the already-unbound
   * marker.
   */
  private BasicMessageActivity target;
  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View ivUpImageView;
  private View tvAgeView;
  private View tvSaveView;
  private View tvSectionView;
  private View tvRankView;
  private View tvClinicalView;
  private View tvSelectJigouView;
  private View tvProvinceView;
  /**
   * This is held only so its listener can be removed; the activity has no field for this view.
   */
  private View view2131296719;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched. The
   * content view must already be set, or the required lookups throw.
   */
  @UiThread
  public BasicMessageActivity_ViewBinding(BasicMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicMessageActivity_ViewBinding(final BasicMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View object both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_up_image, "field 'ivUpImage' and method 'onViewClicked'");
    target.ivUpImage = Utils.castView(view, R.id.iv_up_image, "field 'ivUpImage'", ImageView.class);
    ivUpImageView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the current click has
    // been handled and re-enabled on the main thread, so a quick double tap reaches onViewClicked
    // only once. All nine clickable views share that one handler, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.rdbMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'rdbMan'", RadioButton.class);
    target.rdbWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'rdbWoman'", RadioButton.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMajor = Utils.findRequiredViewAsType(source, R.id.edt_major, "field 'edtMajor'", EditText.class);
    target.edtHospital = Utils.findRequiredViewAsType(source, R.id.edt_hospital, "field 'edtHospital'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoTvHospital = Utils.findRequiredViewAsType(source, R.id.tctv_hospital, "field 'autoTvHospital'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_section, "field 'tvSection' and method 'onViewClicked'");
    target.tvSection = Utils.castView(view, R.id.tv_section, "field 'tvSection'", TextView.class);
    tvSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clinical, "field 'tvClinical' and method 'onViewClicked'");
    target.tvClinical = Utils.castView(view, R.id.tv_clinical, "field 'tvClinical'", TextView.class);
    tvClinicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_jigou, "field 'tvSelectJigou' and method 'onViewClicked'");
    target.tvSelectJigou = Utils.castView(view, R.id.tv_select_jigou, "field 'tvSelectJigou'", TextView.class);
    tvSelectJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, and given no listener.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The literal id of the @OnClick list (pinned to iv_hospital in public.xml); it has no field.
    view = Utils.findRequiredView(source, 2131296719, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared before anything else. A second call then hits the
    // null check and throws instead of nulling fields again.
    BasicMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity keeps no view references after
    // unbind.
    target.centerTitle = null;
    target.ivUpImage = null;
    target.edtName = null;
    target.rdbMan = null;
    target.rdbWoman = null;
    target.rgp = null;
    target.tvAge = null;
    target.edtMajor = null;
    target.edtHospital = null;
    target.tvSave = null;
    target.autoTvHospital = null;
    target.tvSection = null;
    target.tvRank = null;
    target.tvClinical = null;
    target.tvSelectJigou = null;
    target.tvProvince = null;
    target.viewLine = null;

    // Each listener is removed because it is an anonymous class that captures target. Once
    // removed, the views no longer keep the activity reachable through it.
    ivUpImageView.setOnClickListener(null);
    ivUpImageView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSectionView.setOnClickListener(null);
    tvSectionView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvClinicalView.setOnClickListener(null);
    tvClinicalView = null;
    tvSelectJigouView.setOnClickListener(null);
    tvSelectJigouView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
