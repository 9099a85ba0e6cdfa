/*
 * Builds a full-screen filter popup over an Activity. The constructor inflates pop_libray, binds
 * its views into the annotated fields, fills thirteen option groups with fixed labels and ids, and
 * then sizes and configures the window. Construction order matters, because view binding must
 * finish before opaData touches any bound field. One text view opens a wheel picker over
 * listSelectBean and writes the picked string back into itself. The host Activity is used for
 * inflation, screen measurement and the picker, and the popup holds a two-method callback handed
 * in by the caller.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.widget.OptionsArrView;

import java.util.ArrayList;
import java.util.List;

public class LibrayScreenPop extends PopupWindow {

    /**
     * Each annotated field is package-private so that the binding class in the same package can
     * assign it. Every id must exist in pop_libray with a matching view type, or binding fails
     * while the popup is being constructed.
     */
    @BindView(R.id.rlyt_lecturer)
    RelativeLayout rlytLecturer;
    @BindView(R.id.edt_nation)
    EditText edtNation;
    @BindView(R.id.oav_sex)
    OptionsArrView oavSex;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.opa_indexing)
    OptionsArrView opaIndexing;
    @BindView(R.id.opa_time)
    OptionsArrView opaTime;
    @BindView(R.id.opa_bleeding)
    OptionsArrView opaBleeding;
    @BindView(R.id.opa_economic)
    OptionsArrView opaEconomic;
    @BindView(R.id.llyt_hemorrhoids)
    LinearLayout llytHemorrhoids;
    @BindView(R.id.opa_division)
    OptionsArrView opaDivision;
    @BindView(R.id.opa_effect)
    OptionsArrView opaEffect;
    @BindView(R.id.opa_complication)
    OptionsArrView opaComplication;
    @BindView(R.id.llyt_rectum)
    LinearLayout llytRectum;
    @BindView(R.id.opa_treatment)
    OptionsArrView opaTreatment;
    @BindView(R.id.edt_treatment)
    EditText edtTreatment;
    @BindView(R.id.opa_evaluation)
    OptionsArrView opaEvaluation;
    @BindView(R.id.opa_arrange_time)
    OptionsArrView opaArrangeTime;
    @BindView(R.id.opa_complications)
    OptionsArrView opaComplications;
    @BindView(R.id.llyt_rest)
    LinearLayout llytRest;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.opa_abnormal)
    OptionsArrView opaAbnormal;

    /**
     * The host Activity is the context for inflation, for the ScreenUtils size queries and for
     * every OptionPicker, and this popup holds a reference to it for its whole life.
     */
    private Activity mContext;
    /**
     * This inflated root is both the binding source and the window content.
     */
    private View view;


    /**
     * A new picker reads this list each time it opens, so strings added before a tap appear in
     * that picker.
     */
    private List<String> listSelectBean = new ArrayList<>();
    /**
     * The caller's callback is stored as given, and null is not checked here.
     */
    private OnInputCallback mOnInputCallback;
    /**
     * Only the most recent picker is kept, so that a tap can tell whether one is already on
     * screen.
     */
    private OptionPicker mDataSelected;

    /**
     * super(mContext) ties the window to the Activity. init() reads the mContext field, so the
     * field must be assigned before the call, as it is here.
     */
    public LibrayScreenPop(Activity mContext, OnInputCallback onInputCallback) {
        super(mContext);
        this.mContext = mContext;
        mOnInputCallback = onInputCallback;
        init();
    }

    /**
     * The order here matters: inflate, bind the fields, fill the groups, and only then set the
     * content and window properties.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // a container, so the window size set below governs instead.
        view = layoutInflater.inflate(R.layout.pop_libray, null);

        // This must come before opaData(), which dereferences bound fields, so calling it later
        // would throw a NullPointerException at the first group.
        ButterKnife.bind(this, view);

        opaData();
        setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Height is the screen height plus the status bar plus the navigation bar, e.g. 1920 + 72
        // + 126 = 2118, so the window reaches over the system bars. That only takes effect because
        // clipping is turned off on the next line.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        // With clipping disabled the window may extend past the screen bounds, which lets the
        // oversized height above apply.
        this.setClippingEnabled(false);
        // Focus lets the text fields take keyboard input and lets the back key reach this window.
        this.setFocusable(true);
        // A fully transparent colour still counts as a background, and PopupWindow needs one for
        // outside-touch and back-key dismissal on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    /**
     * Ids run from 1 to n in list order within each list, so an id means something only together
     * with its group; for example, id 3 is the third label of whichever group it came from.
     */
    private void opaData() {
        List<OptionsItemBean> sexList = new ArrayList<>();
        // Only the first sex entry is built with the extra true argument, while the second uses
        // the shorter constructor.
        sexList.add(new OptionsItemBean(true, "男", 1));
        sexList.add(new OptionsItemBean("女", 2));
        oavSex.setData(sexList);

        // The id is read straight after setData and not stored.
        oavSex.getSelectedItem().getId();

        List<OptionsItemBean> indexingList = new ArrayList<>();
        indexingList.add(new OptionsItemBean("I度", 1));
        indexingList.add(new OptionsItemBean("II度", 2));
        indexingList.add(new OptionsItemBean("III度", 3));
        indexingList.add(new OptionsItemBean("IV度", 4));

        // These eight calls through setData repeat for every one of the twelve opa groups below.
        // Single selection is turned off, and the selected and normal backgrounds and text colours
        // come from the named resources. oavSex keeps its default look.
        opaIndexing.setSingleSelected(false);
        opaIndexing.setLeftDrawable(-1);
        opaIndexing.setSelectedItemBG(R.drawable.shape_22radis);
        opaIndexing.setSelectedColor(R.color.white);
        opaIndexing.setNormalColor(R.color.color_999999);
        opaIndexing.setNormalItemBG(R.drawable.shape_22radis_white);
        opaIndexing.setPadding(16);
        opaIndexing.setData(indexingList);

        // This list is read before the popup is ever shown, so it reflects only the state at
        // construction and not any later taps; the same holds for each selected list below.
        List<OptionsItemBean> selectedIndexing = opaIndexing.getSelectedList();

        // Same three intervals and ids as arrangeTimeList for opaArrangeTime; change both lists together
        // if they are meant to stay aligned.
        List<OptionsItemBean> timeList = new ArrayList<>();
        timeList.add(new OptionsItemBean("7天", 1));
        timeList.add(new OptionsItemBean("3个月", 2));
        timeList.add(new OptionsItemBean("6个月", 3));

        opaTime.setSingleSelected(false);
        opaTime.setLeftDrawable(-1);
        opaTime.setSelectedItemBG(R.drawable.shape_22radis);
        opaTime.setSelectedColor(R.color.white);
        opaTime.setNormalColor(R.color.color_999999);
        opaTime.setNormalItemBG(R.drawable.shape_22radis_white);
        opaTime.setPadding(16);
        opaTime.setData(timeList);

        List<OptionsItemBean> selectedTime = opaTime.getSelectedList();

        // The four bleeding entries carry ids 1 to 4.
        List<OptionsItemBean> bleedingList = new ArrayList<>();
        bleedingList.add(new OptionsItemBean("手指沾血", 1));
        bleedingList.add(new OptionsItemBean("便后滴血", 2));
        bleedingList.add(new OptionsItemBean("喷射状出血", 3));
        bleedingList.add(new OptionsItemBean("其他", 4));

        opaBleeding.setSingleSelected(false);
        opaBleeding.setLeftDrawable(-1);
        opaBleeding.setSelectedItemBG(R.drawable.shape_22radis);
        opaBleeding.setSelectedColor(R.color.white);
        opaBleeding.setNormalColor(R.color.color_999999);
        opaBleeding.setNormalItemBG(R.drawable.shape_22radis_white);
        opaBleeding.setPadding(16);
        opaBleeding.setData(bleedingList);

        List<OptionsItemBean> selectedBleeding = opaBleeding.getSelectedList();


        // The three entries carry ids 1 to 3, styled like every other opa group.
        List<OptionsItemBean> economicList = new ArrayList<>();
        economicList.add(new OptionsItemBean("门诊", 1));
        economicList.add(new OptionsItemBean("日间病房", 2));
        economicList.add(new OptionsItemBean("住院", 3));
        opaEconomic.setSingleSelected(false);
        opaEconomic.setLeftDrawable(-1);
        opaEconomic.setSelectedItemBG(R.drawable.shape_22radis);
        opaEconomic.setSelectedColor(R.color.white);
        opaEconomic.setNormalColor(R.color.color_999999);
        opaEconomic.setNormalItemBG(R.drawable.shape_22radis_white);
        opaEconomic.setPadding(16);
        opaEconomic.setData(economicList);

        List<OptionsItemBean> selectedEconomic = opaEconomic.getSelectedList();


        // The first three labels match indexingList but the fourth differs, so id 4 names a
        // different option in each of the two groups.
        List<OptionsItemBean> divisionList = new ArrayList<>();
        divisionList.add(new OptionsItemBean("I度", 1));
        divisionList.add(new OptionsItemBean("II度", 2));
        divisionList.add(new OptionsItemBean("III度", 3));
        divisionList.add(new OptionsItemBean("其他", 4));
        opaDivision.setSingleSelected(false);
        opaDivision.setLeftDrawable(-1);
        opaDivision.setSelectedItemBG(R.drawable.shape_22radis);
        opaDivision.setSelectedColor(R.color.white);
        opaDivision.setNormalColor(R.color.color_999999);
        opaDivision.setNormalItemBG(R.drawable.shape_22radis_white);
        opaDivision.setPadding(16);
        opaDivision.setData(divisionList);

        List<OptionsItemBean> selectedDivision = opaDivision.getSelectedList();

        // Same four labels and ids as evaluationList for opaEvaluation.
        List<OptionsItemBean> effectList = new ArrayList<>();
        effectList.add(new OptionsItemBean("治愈", 1));
        effectList.add(new OptionsItemBean("有效", 2));
        effectList.add(new OptionsItemBean("显效", 3));
        effectList.add(new OptionsItemBean("无效", 4));
        opaEffect.setSingleSelected(false);
        opaEffect.setLeftDrawable(-1);
        opaEffect.setSelectedItemBG(R.drawable.shape_22radis);
        opaEffect.setSelectedColor(R.color.white);
        opaEffect.setNormalColor(R.color.color_999999);
        opaEffect.setNormalItemBG(R.drawable.shape_22radis_white);
        opaEffect.setPadding(16);
        opaEffect.setData(effectList);


        List<OptionsItemBean> selectedEffect = opaEffect.getSelectedList();

        // This single-entry list matches complicationsList for opaComplications.
        List<OptionsItemBean> complicationList = new ArrayList<>();
        complicationList.add(new OptionsItemBean("既往病史", 1));
        opaComplication.setSingleSelected(false);
        opaComplication.setLeftDrawable(-1);
        opaComplication.setSelectedItemBG(R.drawable.shape_22radis);
        opaComplication.setSelectedColor(R.color.white);
        opaComplication.setNormalColor(R.color.color_999999);
        opaComplication.setNormalItemBG(R.drawable.shape_22radis_white);
        opaComplication.setPadding(16);
        opaComplication.setData(complicationList);

        List<OptionsItemBean> selectedComplication = opaComplication.getSelectedList();


        // The three treatment entries carry ids 1 to 3, and edtTreatment is a separate bound text
        // field next to this group.
        List<OptionsItemBean> treatmentList = new ArrayList<>();
        treatmentList.add(new OptionsItemBean("单用芍倍(粘膜下注射)", 1));
        treatmentList.add(new OptionsItemBean("单用芍倍(粘膜下注射+粘膜下加间隙)", 2));
        treatmentList.add(new OptionsItemBean("其他", 3));

        opaTreatment.setSingleSelected(false);
        opaTreatment.setLeftDrawable(-1);
        opaTreatment.setSelectedItemBG(R.drawable.shape_22radis);
        opaTreatment.setSelectedColor(R.color.white);
        opaTreatment.setNormalColor(R.color.color_999999);
        opaTreatment.setNormalItemBG(R.drawable.shape_22radis_white);
        opaTreatment.setPadding(16);
        opaTreatment.setData(treatmentList);


        List<OptionsItemBean> selectedTreatment = opaTreatment.getSelectedList();

        List<OptionsItemBean> evaluationList = new ArrayList<>();
        evaluationList.add(new OptionsItemBean("治愈", 1));
        evaluationList.add(new OptionsItemBean("有效", 2));
        evaluationList.add(new OptionsItemBean("显效", 3));
        evaluationList.add(new OptionsItemBean("无效", 4));
        opaEvaluation.setSingleSelected(false);
        opaEvaluation.setLeftDrawable(-1);
        opaEvaluation.setSelectedItemBG(R.drawable.shape_22radis);
        opaEvaluation.setSelectedColor(R.color.white);
        opaEvaluation.setNormalColor(R.color.color_999999);
        opaEvaluation.setNormalItemBG(R.drawable.shape_22radis_white);
        opaEvaluation.setPadding(16);
        opaEvaluation.setData(evaluationList);

        List<OptionsItemBean> selectedEvaluation = opaEvaluation.getSelectedList();

        List<OptionsItemBean> arrangeTimeList = new ArrayList<>();
        arrangeTimeList.add(new OptionsItemBean("7天", 1));
        arrangeTimeList.add(new OptionsItemBean("3个月", 2));
        arrangeTimeList.add(new OptionsItemBean("6个月", 3));

        opaArrangeTime.setSingleSelected(false);
        opaArrangeTime.setLeftDrawable(-1);
        opaArrangeTime.setSelectedItemBG(R.drawable.shape_22radis);
        opaArrangeTime.setSelectedColor(R.color.white);
        opaArrangeTime.setNormalColor(R.color.color_999999);
        opaArrangeTime.setNormalItemBG(R.drawable.shape_22radis_white);
        opaArrangeTime.setPadding(16);
        opaArrangeTime.setData(arrangeTimeList);

        List<OptionsItemBean> selectedArrangeTime = opaArrangeTime.getSelectedList();

        List<OptionsItemBean> complicationsList = new ArrayList<>();
        complicationsList.add(new OptionsItemBean("既往病史", 1));
        opaComplications.setSingleSelected(false);
        opaComplications.setLeftDrawable(-1);
        opaComplications.setSelectedItemBG(R.drawable.shape_22radis);
        opaComplications.setSelectedColor(R.color.white);
        opaComplications.setNormalColor(R.color.color_999999);
        opaComplications.setNormalItemBG(R.drawable.shape_22radis_white);
        opaComplications.setPadding(16);
        opaComplications.setData(complicationsList);

        List<OptionsItemBean> selectedComplications = opaComplications.getSelectedList();

        // This is the largest group, with eight entries carrying ids 1 to 8 in the order listed.
        List<OptionsItemBean> abnormalList = new ArrayList<>();
        abnormalList.add(new OptionsItemBean("血常规(7天)", 1));
        abnormalList.add(new OptionsItemBean("血生化(选填)", 2));
        abnormalList.add(new OptionsItemBean("凝血功能(7天)", 3));
        abnormalList.add(new OptionsItemBean("尿常规(选填)", 4));
        abnormalList.add(new OptionsItemBean("尿妊娠(选填)", 5));
        abnormalList.add(new OptionsItemBean("肠镜(6个月)", 6));
        abnormalList.add(new OptionsItemBean("心电图", 7));
        abnormalList.add(new OptionsItemBean("其他检查", 8));

        opaAbnormal.setSingleSelected(false);
        opaAbnormal.setLeftDrawable(-1);
        opaAbnormal.setSelectedItemBG(R.drawable.shape_22radis);
        opaAbnormal.setSelectedColor(R.color.white);
        opaAbnormal.setNormalColor(R.color.color_999999);
        opaAbnormal.setNormalItemBG(R.drawable.shape_22radis_white);
        opaAbnormal.setPadding(16);
        opaAbnormal.setData(abnormalList);

        List<OptionsItemBean> selectedAbnormal = opaAbnormal.getSelectedList();


        // A tap while no picker is visible builds a fresh OptionPicker, and a tap while one is
        // showing does nothing, so pickers never stack.
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataSelected == null || !mDataSelected.isShowing()) {
                    // The picker is rebuilt rather than reused, so any change to listSelectBean
                    // since the last open is picked up.
                    mDataSelected = new OptionPicker(mContext, listSelectBean);
                    mDataSelected.setOffset(2);
                    // Index 1 is the second string in listSelectBean, which becomes the
                    // preselected entry when the wheel opens.
                    mDataSelected.setSelectedIndex(1);
                    mDataSelected.setTextSize(16);
                    // With cycling off the wheel stops at the first and last entries instead of
                    // wrapping around.
                    mDataSelected.setCycleDisable(true);
                    mDataSelected.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Only the label is kept and the index is dropped, so tvQuestion's
                            // text is the sole record of the choice.
                            tvQuestion.setText(item);
                        }
                    });
                    mDataSelected.show();
                }

            }
        });
    }


    /**
     * The caller supplies these two no-argument notifications at construction, and the constructor
     * stores the instance in mOnInputCallback.
     */
    public interface OnInputCallback {
        void submit();

        void cancel();
    }
}
