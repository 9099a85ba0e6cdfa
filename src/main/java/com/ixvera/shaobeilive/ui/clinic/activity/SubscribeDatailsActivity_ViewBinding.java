/*
 * Connects SubscribeDatailsActivity's annotated fields to the views of its layout, and routes
 * clicks on eight of those views to a single handler. The constructor looks up each id under a
 * root view and fails at once if a required view is missing or has the wrong type. Views that also
 * get a click listener are kept in this object's own fields. unbind later uses those fields to
 * detach the listeners after nulling every view field on the activity. Binding must happen once
 * per layout. unbind may run only once, because the target reference it checks is cleared on the
 * first call.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomItem;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class SubscribeDatailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It stays non-null from construction until unbind, and unbind
   * uses null here to tell that the bindings were already cleared.
   */
  private SubscribeDatailsActivity target;

  /**
   * Only views that got a click listener are remembered here, so that unbind can remove those
   * listeners. Views bound only to a field need no such handle.
   */
  private View tvAddOperationView;
  private View tvFinshOperationView;
  private View rlBackView;
  private View tvNoOperationView;
  private View tvOperationView;
  private View tvCompilePreView;
  private View tvOperationFinishView;
  private View ivRightView;

  /**
   * Searches the window's decor view, so every id in the activity's content is reachable. The
   * layout must already be set on the window, or the first required lookup throws.
   */
  public SubscribeDatailsActivity_ViewBinding(SubscribeDatailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it. source is the root
   * under which all ids are looked up.
   */
  public SubscribeDatailsActivity_ViewBinding(final SubscribeDatailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent under source. The description names both
    // the field and the method, so the error message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_add_operation, "field 'tvAddOperation' and method 'onViewClicked'");
    // Casts the found view to TextView and throws with the field description if the layout's view
    // is of another type. The raw view is kept separately for listener removal.
    target.tvAddOperation = Utils.castView(view, R.id.tv_add_operation, "field 'tvAddOperation'", TextView.class);
    tvAddOperationView = view;
    // A ButterKnife debouncing listener drops a click that arrives before its posted re-enable
    // runs, so a quick double tap fires once. Every clickable view forwards to the same
    // onViewClicked, which has to branch on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views needed only as fields use findRequiredViewAsType, which does the lookup and the cast
    // in one step. It gives the same failures on a missing or mistyped view, and nothing is stored
    // for unbind beyond the target field.
    target.llytHaveOperation = Utils.findRequiredViewAsType(source, R.id.llyt_have_operation, "field 'llytHaveOperation'", LinearLayout.class);
    target.llytSubscribe = Utils.findRequiredViewAsType(source, R.id.llyt_subscribe, "field 'llytSubscribe'", LinearLayout.class);
    // Bound as RelativeLayout, not LinearLayout. The class passed here must match both the view in
    // the layout and the declared type of the activity field.
    target.llytOperation = Utils.findRequiredViewAsType(source, R.id.llyt_operation, "field 'llytOperation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finsh_operation, "field 'tvFinshOperation' and method 'onViewClicked'");
    target.tvFinshOperation = Utils.castView(view, R.id.tv_finsh_operation, "field 'tvFinshOperation'", TextView.class);
    tvFinshOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row is a RelativeLayout rather than a TextView, but it follows the same pattern: a
    // required lookup, a cast, a stored handle and a debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreoperative = Utils.findRequiredViewAsType(source, R.id.tv_preoperative, "field 'tvPreoperative'", TextView.class);
    target.rllytPreoperative = Utils.findRequiredViewAsType(source, R.id.rllyt_preoperative, "field 'rllytPreoperative'", RelativeLayout.class);
    // The avatar is cast to CircleImageView and the following ci* rows to CustomItem, so these ids
    // must name exactly those widget classes in the layout.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.ciName = Utils.findRequiredViewAsType(source, R.id.ci_name, "field 'ciName'", CustomItem.class);
    target.ciAge = Utils.findRequiredViewAsType(source, R.id.ci_age, "field 'ciAge'", CustomItem.class);
    target.ciGender = Utils.findRequiredViewAsType(source, R.id.ci_gender, "field 'ciGender'", CustomItem.class);
    target.ciNation = Utils.findRequiredViewAsType(source, R.id.ci_nation, "field 'ciNation'", CustomItem.class);
    target.ciCardNo = Utils.findRequiredViewAsType(source, R.id.ci_card_no, "field 'ciCardNo'", CustomItem.class);
    target.ciMobile = Utils.findRequiredViewAsType(source, R.id.ci_mobile, "field 'ciMobile'", CustomItem.class);
    target.ciFamilyName = Utils.findRequiredViewAsType(source, R.id.ci_family_name, "field 'ciFamilyName'", CustomItem.class);
    target.ciFamilyRelation = Utils.findRequiredViewAsType(source, R.id.ci_family_relation, "field 'ciFamilyRelation'", CustomItem.class);
    target.ciFamilyMobile = Utils.findRequiredViewAsType(source, R.id.ci_family_mobile, "field 'ciFamilyMobile'", CustomItem.class);
    target.ciAddress = Utils.findRequiredViewAsType(source, R.id.ci_address, "field 'ciAddress'", CustomItem.class);
    target.tvBaseDes = Utils.findRequiredViewAsType(source, R.id.tv_base_des, "field 'tvBaseDes'", TextView.class);
    // Like the other clickable views, it is looked up once through the shared local view. Each
    // clickable id reassigns that local before its cast, handle and listener.
    view = Utils.findRequiredView(source, R.id.tv_no_operation, "field 'tvNoOperation' and method 'onViewClicked'");
    target.tvNoOperation = Utils.castView(view, R.id.tv_no_operation, "field 'tvNoOperation'", TextView.class);
    tvNoOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvVaricosity = Utils.findRequiredViewAsType(source, R.id.tv_varicosity, "field 'tvVaricosity'", TextView.class);
    target.tvThrombus = Utils.findRequiredViewAsType(source, R.id.tv_thrombus, "field 'tvThrombus'", TextView.class);
    target.tvPhlogosis = Utils.findRequiredViewAsType(source, R.id.tv_phlogosis, "field 'tvPhlogosis'", TextView.class);
    target.tvHyperemia = Utils.findRequiredViewAsType(source, R.id.tv_hyperemia, "field 'tvHyperemia'", TextView.class);
    target.tvUlceration = Utils.findRequiredViewAsType(source, R.id.tv_ulceration, "field 'tvUlceration'", TextView.class);
    target.tvRectum = Utils.findRequiredViewAsType(source, R.id.tv_rectum, "field 'tvRectum'", TextView.class);
    target.tvBloodstain = Utils.findRequiredViewAsType(source, R.id.tv_bloodstain, "field 'tvBloodstain'", TextView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    // The RecyclerViews here and at rlvOne through rlvFour are only located and cast. This binding
    // sets no layout manager or adapter on them.
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_compile_pre, "field 'tvCompilePre' and method 'onViewClicked'");
    target.tvCompilePre = Utils.castView(view, R.id.tv_compile_pre, "field 'tvCompilePre'", TextView.class);
    tvCompilePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_finish, "field 'tvOperationFinish' and method 'onViewClicked'");
    target.tvOperationFinish = Utils.castView(view, R.id.tv_operation_finish, "field 'tvOperationFinish'", TextView.class);
    tvOperationFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLecturer2 = Utils.findRequiredViewAsType(source, R.id.tv_lecturer2, "field 'tvLecturer2'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    // The edt* views are cast to TextView. An EditText in the layout passes the cast because it
    // extends TextView, and the activity field only needs to accept a TextView.
    target.edtDosage = Utils.findRequiredViewAsType(source, R.id.edt_dosage, "field 'edtDosage'", TextView.class);
    target.tvInjection = Utils.findRequiredViewAsType(source, R.id.tv_injection, "field 'tvInjection'", TextView.class);
    target.edtInjection = Utils.findRequiredViewAsType(source, R.id.edt_injection, "field 'edtInjection'", TextView.class);
    target.rlvOne = Utils.findRequiredViewAsType(source, R.id.rlv_one, "field 'rlvOne'", CustomRecyclerView.class);
    target.tvOperation2 = Utils.findRequiredViewAsType(source, R.id.tv_operation2, "field 'tvOperation2'", TextView.class);
    target.tvAnus = Utils.findRequiredViewAsType(source, R.id.tv_anus, "field 'tvAnus'", TextView.class);
    target.tvArchos = Utils.findRequiredViewAsType(source, R.id.tv_archos, "field 'tvArchos'", TextView.class);
    target.tvMucosa = Utils.findRequiredViewAsType(source, R.id.tv_mucosa, "field 'tvMucosa'", TextView.class);
    target.edtHyperemia = Utils.findRequiredViewAsType(source, R.id.edt_hyperemia, "field 'edtHyperemia'", TextView.class);
    target.tvUlceration2 = Utils.findRequiredViewAsType(source, R.id.tv_ulceration2, "field 'tvUlceration2'", TextView.class);
    target.edtUlceration = Utils.findRequiredViewAsType(source, R.id.edt_ulceration, "field 'edtUlceration'", TextView.class);
    target.edtHaemorrhoids = Utils.findRequiredViewAsType(source, R.id.edt_haemorrhoids, "field 'edtHaemorrhoids'", TextView.class);
    target.tvHemafecia = Utils.findRequiredViewAsType(source, R.id.tv_hemafecia, "field 'tvHemafecia'", TextView.class);
    target.tvHematochezia = Utils.findRequiredViewAsType(source, R.id.tv_hematochezia, "field 'tvHematochezia'", TextView.class);
    target.tvArchos2 = Utils.findRequiredViewAsType(source, R.id.tv_archos2, "field 'tvArchos2'", TextView.class);
    target.tvBelly = Utils.findRequiredViewAsType(source, R.id.tv_belly, "field 'tvBelly'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.edtOtherConditions = Utils.findRequiredViewAsType(source, R.id.edt_other_conditions, "field 'edtOtherConditions'", TextView.class);
    target.rlvTwo = Utils.findRequiredViewAsType(source, R.id.rlv_two, "field 'rlvTwo'", CustomRecyclerView.class);
    target.tvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
    target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tv_strength, "field 'tvStrength'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvPostoperation = Utils.findRequiredViewAsType(source, R.id.tv_postoperation, "field 'tvPostoperation'", TextView.class);
    target.edtAche1 = Utils.findRequiredViewAsType(source, R.id.edt_ache1, "field 'edtAche1'", TextView.class);
    target.tvPreoperative2 = Utils.findRequiredViewAsType(source, R.id.tv_preoperative2, "field 'tvPreoperative2'", TextView.class);
    target.edtAche2 = Utils.findRequiredViewAsType(source, R.id.edt_ache2, "field 'edtAche2'", TextView.class);
    target.tvCacation = Utils.findRequiredViewAsType(source, R.id.tv_cacation, "field 'tvCacation'", TextView.class);
    target.edtAche3 = Utils.findRequiredViewAsType(source, R.id.edt_ache3, "field 'edtAche3'", TextView.class);
    target.tvHebdomad = Utils.findRequiredViewAsType(source, R.id.tv_hebdomad, "field 'tvHebdomad'", TextView.class);
    target.edtAche4 = Utils.findRequiredViewAsType(source, R.id.edt_ache4, "field 'edtAche4'", TextView.class);
    target.rlvThree = Utils.findRequiredViewAsType(source, R.id.rlv_three, "field 'rlvThree'", CustomRecyclerView.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    target.tvCure = Utils.findRequiredViewAsType(source, R.id.tv_cure, "field 'tvCure'", TextView.class);
    target.tvExcellent = Utils.findRequiredViewAsType(source, R.id.tv_excellent, "field 'tvExcellent'", TextView.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.rlvFour = Utils.findRequiredViewAsType(source, R.id.rlv_four, "field 'rlvFour'", CustomRecyclerView.class);
    target.llytAfter = Utils.findRequiredViewAsType(source, R.id.llyt_after, "field 'llytAfter'", LinearLayout.class);
    // iv_right has a click handler but no field, so its description mentions only the method and
    // nothing on target is assigned. ivRightView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing it, so the nulling below still reaches the
    // activity.
    SubscribeDatailsActivity target = this.target;
    // A second call finds null and throws, which makes a double unbind show up at once instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later unbind call fails the check above.
    this.target = null;

    // Every view field on the activity is nulled. After unbind, code in the activity that touches
    // these fields gets null rather than a view from a torn-down layout.
    target.tvAddOperation = null;
    target.llytHaveOperation = null;
    target.llytSubscribe = null;
    target.llytOperation = null;
    target.tvFinshOperation = null;
    target.rlBack = null;
    target.tvPreoperative = null;
    target.rllytPreoperative = null;
    target.civAvatar = null;
    target.ciName = null;
    target.ciAge = null;
    target.ciGender = null;
    target.ciNation = null;
    target.ciCardNo = null;
    target.ciMobile = null;
    target.ciFamilyName = null;
    target.ciFamilyRelation = null;
    target.ciFamilyMobile = null;
    target.ciAddress = null;
    target.tvBaseDes = null;
    target.tvNoOperation = null;
    target.tvOperation = null;
    target.tvIntegral = null;
    target.tvVaricosity = null;
    target.tvThrombus = null;
    target.tvPhlogosis = null;
    target.tvHyperemia = null;
    target.tvUlceration = null;
    target.tvRectum = null;
    target.tvBloodstain = null;
    target.tvAbnormal = null;
    target.rlvData = null;
    target.tvCompilePre = null;
    target.tvOperationFinish = null;
    target.tvLecturer2 = null;
    target.tvMeasure = null;
    target.edtDosage = null;
    target.tvInjection = null;
    target.edtInjection = null;
    target.rlvOne = null;
    target.tvOperation2 = null;
    target.tvAnus = null;
    target.tvArchos = null;
    target.tvMucosa = null;
    target.edtHyperemia = null;
    target.tvUlceration2 = null;
    target.edtUlceration = null;
    target.edtHaemorrhoids = null;
    target.tvHemafecia = null;
    target.tvHematochezia = null;
    target.tvArchos2 = null;
    target.tvBelly = null;
    target.tvExplain = null;
    target.edtOtherConditions = null;
    target.rlvTwo = null;
    target.tvFinsh = null;
    target.tvStrength = null;
    target.tvGrade = null;
    target.tvPostoperation = null;
    target.edtAche1 = null;
    target.tvPreoperative2 = null;
    target.edtAche2 = null;
    target.tvCacation = null;
    target.edtAche3 = null;
    target.tvHebdomad = null;
    target.edtAche4 = null;
    target.rlvThree = null;
    target.tvClinic = null;
    target.tvCure = null;
    target.tvExcellent = null;
    target.tvEffective = null;
    target.tvInvalid = null;
    target.rlvFour = null;
    target.llytAfter = null;

    // Each anonymous listener captures target, so a view that keeps its listener still holds the
    // activity. Setting the listener to null and dropping the handle breaks that chain.
    tvAddOperationView.setOnClickListener(null);
    tvAddOperationView = null;
    tvFinshOperationView.setOnClickListener(null);
    tvFinshOperationView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvNoOperationView.setOnClickListener(null);
    tvNoOperationView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
    tvCompilePreView.setOnClickListener(null);
    tvCompilePreView = null;
    tvOperationFinishView.setOnClickListener(null);
    tvOperationFinishView = null;
    // Cleared in the same way even though iv_right never had a field on the activity, because its
    // listener captured target too.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
