/*
 * Builds a filter panel for searching case records: it inflates a layout, fills a list of
 * category-specific options and several chip groups, and hands the chosen values to a listener as
 * strings. Choosing a category in a wheel picker swaps the list's rows for the matching config
 * list. The host must supply these lists through the setters. When the confirm button is pressed,
 * the code reads every control and merges the adapter's slot selections into sixteen arguments in
 * a fixed order. The reset button rebuilds the chip groups and returns the list and text fields to
 * their starting state.
 */
package com.ixvera.shaobeilive.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.LibSearchAdapter;
import com.ixvera.shaobeilive.bean.SearchConfigBean;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound views are populated by ButterKnife in init, so no bound field may be touched before init
 * has run.
 */
public class LibSearchView extends LinearLayout {
    @BindView(R.id.edt_nation)
    TextView edtNation;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.tv_clazz_select)
    TextView tvClazzSelect;
    /**
     * Holds the most recently created picker so that showPop can tell whether one is still on
     * screen.
     */
    private OptionPicker mDataSelected;
    /**
     * Stays null until setOnCallback is called, and while it is null the confirm button does
     * nothing.
     */
    private OnCallback onCallback;
    @BindView(R.id.rlv_data)
    CustomRecyclerView rlvData;
    @BindView(R.id.oav_type)
    OptionsArrView oavType;
    @BindView(R.id.oav_week)
    OptionsArrView oavWeek;
    @BindView(R.id.oav_month)
    OptionsArrView oavMonth;
    @BindView(R.id.oav_year)
    OptionsArrView oavYear;
    @BindView(R.id.oav_time)
    OptionsArrView oavTime;
    @BindView(R.id.oav_exception)
    OptionsArrView oavException;
    @BindView(R.id.oav_exception2)
    OptionsArrView oavException2;
    /**
     * The adapter's getSelectedMap is read by slot index on confirm, and its rows are replaced
     * whenever a category is picked or the panel is reset.
     */
    private LibSearchAdapter mAdapter;
    /**
     * The position in this list decides the category code: "直肠脱垂" is 1, "痔病" is 2 and "其他" is 3.
     */
    private List<String> mClazzList;


    public LibSearchView(Context context) {
        super(context);
        init();
    }

    public LibSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LibSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this, so the panel is ready no matter how it is created. The context
     * must be an Activity, because both the adapter and the picker cast it to one.
     */
    private void init() {
        // The layout is inflated with no parent, so any layout_* attributes on its root are
        // ignored and addView applies default params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_libray, null);
        // Binding has to happen before rlvData and the chip groups are used below, or those fields
        // are still null.
        ButterKnife.bind(this, view);
        addView(view);
        // Vertical scrolling is turned off so the list does not scroll by itself and only the
        // container around it scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvData.setLayoutManager(layoutManager);
        mAdapter = new LibSearchAdapter((Activity) getContext());
        rlvData.setAdapter(mAdapter);

        // setupView also depends on the bound fields, so it runs last.
        setupView();
    }

    /**
     * Configures each chip group and clears its selection. The reset button calls it again, so it
     * has to be safe to run more than once.
     */
    private void setupView() {
        mClazzList = new ArrayList<>();
        mClazzList.add("直肠脱垂");
        mClazzList.add("痔病");
        mClazzList.add("其他");

        List<OptionsItemBean> typeList = new ArrayList<>();
        typeList.add(new OptionsItemBean("门诊", 1));
        typeList.add(new OptionsItemBean("日间病房", 2));
        typeList.add(new OptionsItemBean("住院", 3));
        // With single selection on, only one option in the group can be chosen, and confirm copies
        // its name, for example "住院".
        oavType.setSingleSelected(true);
        oavType.setLeftDrawable(-1);
        oavType.setSelectedItemBG(R.drawable.shape_22radis);
        oavType.setSelectedColor(R.color.white);
        oavType.setNormalColor(R.color.color_999999);
        oavType.setNormalItemBG(R.drawable.shape_22radis_white);
        oavType.setPadding(16);
        oavType.setData(typeList);
        // Clears the selected flag on each item that getSelectedList returns, so the group starts
        // with nothing chosen.
        for (int i = 0; i < oavType.getSelectedList().size(); i++) {
            oavType.getSelectedList().get(i).setSelected(false);
        }

        // The same list instance is handed to oavMonth, oavWeek and oavYear.
        List<OptionsItemBean> periodList = new ArrayList<>();
        periodList.add(new OptionsItemBean("治愈", 1));
        periodList.add(new OptionsItemBean("有效", 2));
        periodList.add(new OptionsItemBean("显效", 3));
        periodList.add(new OptionsItemBean("无效", 4));
        oavMonth.setSingleSelected(true);
        oavMonth.setLeftDrawable(-1);
        oavMonth.setSelectedItemBG(R.drawable.shape_22radis);
        oavMonth.setSelectedColor(R.color.white);
        oavMonth.setNormalColor(R.color.color_999999);
        oavMonth.setNormalItemBG(R.drawable.shape_22radis_white);
        oavMonth.setPadding(16);
        oavMonth.setData(periodList);
        for (int i = 0; i < oavMonth.getSelectedList().size(); i++) {
            oavMonth.getSelectedList().get(i).setSelected(false);
        }


        oavWeek.setSingleSelected(true);
        oavWeek.setLeftDrawable(-1);
        oavWeek.setSelectedItemBG(R.drawable.shape_22radis);
        oavWeek.setSelectedColor(R.color.white);
        oavWeek.setNormalColor(R.color.color_999999);
        oavWeek.setNormalItemBG(R.drawable.shape_22radis_white);
        oavWeek.setPadding(16);
        oavWeek.setData(periodList);
        for (int i = 0; i < oavWeek.getSelectedList().size(); i++) {
            oavWeek.getSelectedList().get(i).setSelected(false);
        }


        oavYear.setSingleSelected(true);
        oavYear.setLeftDrawable(-1);
        oavYear.setSelectedItemBG(R.drawable.shape_22radis);
        oavYear.setSelectedColor(R.color.white);
        oavYear.setNormalColor(R.color.color_999999);
        oavYear.setNormalItemBG(R.drawable.shape_22radis_white);
        oavYear.setPadding(16);
        oavYear.setData(periodList);
        for (int i = 0; i < oavYear.getSelectedList().size(); i++) {
            oavYear.getSelectedList().get(i).setSelected(false);
        }

        List<OptionsItemBean> timeList = new ArrayList<>();
        timeList.add(new OptionsItemBean("7天", 1));
        timeList.add(new OptionsItemBean("3月", 2));
        timeList.add(new OptionsItemBean("6月", 3));
        oavTime.setSingleSelected(true);
        oavTime.setLeftDrawable(-1);
        oavTime.setSelectedItemBG(R.drawable.shape_22radis);
        oavTime.setSelectedColor(R.color.white);
        oavTime.setNormalColor(R.color.color_999999);
        oavTime.setNormalItemBG(R.drawable.shape_22radis_white);
        oavTime.setPadding(16);
        oavTime.setData(timeList);
        for (int i = 0; i < oavTime.getSelectedList().size(); i++) {
            oavTime.getSelectedList().get(i).setSelected(false);
        }


        // Each item carries a code as its third argument. Confirm joins these codes, not the
        // names. This group allows multiple selection.
        List<OptionsItemBean> exceptionList = new ArrayList<>();
        exceptionList.add(new OptionsItemBean("尿常规", 1, "ncg_normal"));
        exceptionList.add(new OptionsItemBean("凝血功能", 2, "nxgn_normal"));
        exceptionList.add(new OptionsItemBean("血生化", 3, "xsh_normal"));
        oavException.setSingleSelected(false);
        oavException.setLeftDrawable(-1);
        oavException.setSelectedItemBG(R.drawable.shape_22radis);
        oavException.setSelectedColor(R.color.white);
        oavException.setNormalColor(R.color.color_999999);
        oavException.setNormalItemBG(R.drawable.shape_22radis_white);
        oavException.setPadding(16);
        oavException.setData(exceptionList);
        for (int i = 0; i < oavException.getSelectedList().size(); i++) {
            oavException.getSelectedList().get(i).setSelected(false);
        }


        // Same setup as oavException, and confirm adds these codes after that group's codes.
        List<OptionsItemBean> exceptionList2 = new ArrayList<>();
        exceptionList2.add(new OptionsItemBean("血常规", 1, "xcg_normal"));
        exceptionList2.add(new OptionsItemBean("尿妊娠", 2, "nrs_jcjg"));
        exceptionList2.add(new OptionsItemBean("心电图", 3, "xdt_zd"));
        exceptionList2.add(new OptionsItemBean("肠镜", 4, "cj_sfzc"));
        oavException2.setSingleSelected(false);
        oavException2.setLeftDrawable(-1);
        oavException2.setSelectedItemBG(R.drawable.shape_22radis);
        oavException2.setSelectedColor(R.color.white);
        oavException2.setNormalColor(R.color.color_999999);
        oavException2.setNormalItemBG(R.drawable.shape_22radis_white);
        oavException2.setPadding(16);
        oavException2.setData(exceptionList2);
        for (int i = 0; i < oavException2.getSelectedList().size(); i++) {
            oavException2.getSelectedList().get(i).setSelected(false);
        }
    }

    /**
     * zbList, zcList and qtList only take effect when their category is picked in showPop.
     * defaultList is shown at start and after a reset.
     */
    List<SearchConfigBean> zbList, zcList, qtList, defaultList;

    /**
     * One handler serves all five clickable views and picks its action by view id.
     */
    @OnClick({R.id.edt_nation, R.id.tv_ok, R.id.tv_setup, R.id.tv_clazz_select, R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_nation: {
                // The wheel starts at index 1 (see showPop), so the second entry, "满", is selected
                // when it opens.
                List<String> nations = new ArrayList<>();
                nations.add("汉");
                nations.add("满");
                showPop(edtNation, nations);
                break;
            }
            case R.id.tv_sex: {
                List<String> sexes = new ArrayList<>();
                sexes.add("男");
                sexes.add("女");
                showPop(tvSex, sexes);
                break;
            }
            // Picking a category here also refreshes the adapter rows, which is handled in
            // showPop.
            case R.id.tv_clazz_select:
                showPop(tvClazzSelect, mClazzList);
                break;
            case R.id.tv_ok:
                if (onCallback != null) {
                    // Collects the codes of every selected test. For example, if 尿常规 and 血常规 are
                    // selected, it builds "ncg_normal,xcg_normal," and then the trailing comma is
                    // trimmed.
                    String ycsj = "";
                    for (int i = 0; i < oavException.getSelectedList().size(); i++) {
                        if (oavException.getSelectedList().get(i).isSelected()) {
                            ycsj += oavException.getSelectedList().get(i).getEn() + ",";
                        }
                    }
                    for (int i = 0; i < oavException2.getSelectedList().size(); i++) {
                        if (oavException2.getSelectedList().get(i).isSelected()) {
                            ycsj += oavException2.getSelectedList().get(i).getEn() + ",";
                        }
                    }
                    // Without this check, a string with no selections would lose a character it
                    // does not have. An empty string is left as it is.
                    if (ycsj.endsWith(",")) {
                        ycsj = ycsj.substring(0, ycsj.length() - 1);
                    }

                    // All six start empty, so the callback never gets unset slots from this method
                    // itself.
                    String diagnose = "";
                    String rectum = "";
                    String bleeding = "";
                    String sbzs_zb = "";
                    String sbzs_zc = "";
                    String sbzs_ssfs = "";
                    // Adapter slots map to different callback arguments per category: slot 3 goes
                    // to sbzs_zc for 直肠脱垂 but sbzs_zb for 痔病, and 其他 uses slot 0 as sbzs_ssfs. Any
                    // other text, such as the "请选择" placeholder, leaves all six empty.
                    switch (tvClazzSelect.getText().toString()) {
                        case "直肠脱垂":
                            diagnose = mAdapter.getSelectedMap().get(0);
                            rectum = mAdapter.getSelectedMap().get(1);
                            bleeding = mAdapter.getSelectedMap().get(2);
                            sbzs_zc = mAdapter.getSelectedMap().get(3);
                            break;
                        case "痔病":
                            diagnose = mAdapter.getSelectedMap().get(0);
                            rectum = mAdapter.getSelectedMap().get(1);
                            bleeding = mAdapter.getSelectedMap().get(2);
                            sbzs_zb = mAdapter.getSelectedMap().get(3);
                            break;
                        case "其他":
                            sbzs_ssfs = mAdapter.getSelectedMap().get(0);
                            break;
                    }

                    // The category code is the position in mClazzList plus one. "痔病" gives "2",
                    // and "请选择" is not found, so it gives "".
                    String cate = mClazzList.indexOf(tvClazzSelect.getText().toString()) >= 0 ? String.valueOf(mClazzList.indexOf(tvClazzSelect.getText().toString()) + 1) : "";

                    // This group is single-select, so at most one item should match. If more than
                    // one did, the last match would win.
                    String yw_jzfs = "";
                    for (int i = 0; i < oavType.getSelectedList().size(); i++) {
                        if (oavType.getSelectedList().get(i).isSelected()) {
                            yw_jzfs = oavType.getSelectedList().get(i).getName();
                        }
                    }
                    String sh_qt = "";
                    for (int i = 0; i < oavWeek.getSelectedList().size(); i++) {
                        if (oavWeek.getSelectedList().get(i).isSelected()) {
                            sh_qt = oavWeek.getSelectedList().get(i).getName();
                        }
                    }
                    String sh_sy = "";
                    for (int i = 0; i < oavMonth.getSelectedList().size(); i++) {
                        if (oavMonth.getSelectedList().get(i).isSelected()) {
                            sh_sy = oavMonth.getSelectedList().get(i).getName();
                        }
                    }
                    String sh_lx = "";
                    for (int i = 0; i < oavYear.getSelectedList().size(); i++) {
                        if (oavYear.getSelectedList().get(i).isSelected()) {
                            sh_lx = oavYear.getSelectedList().get(i).getName();
                        }
                    }
                    String swsj = "";
                    for (int i = 0; i < oavTime.getSelectedList().size(); i++) {
                        if (oavTime.getSelectedList().get(i).isSelected()) {
                            swsj = oavTime.getSelectedList().get(i).getName();
                        }
                    }
                    // Argument order: cate goes first and ycsj last. Keep it in step with whatever
                    // reads OnCallback.
                    onCallback.callback(cate, edtNation.getText().toString(), tvSex.getText().toString(), edtAge.getText().toString(),
                            diagnose, rectum, bleeding, sbzs_zb, sbzs_zc, sbzs_ssfs, yw_jzfs, sh_qt, sh_sy, sh_lx, swsj, ycsj);
                }
                break;
            // Reset order matters. setupView rebuilds the chips first, then the list goes back to
            // defaultList and the text fields are cleared.
            case R.id.tv_setup:
                //重置
                setupView();

                // This uses whatever defaultList was last passed to setDefaultList, or null if it
                // was never set.
                mAdapter.refreshList(defaultList);
                tvClazzSelect.setText("请选择");
                tvSex.setText("");
                edtNation.setText("");
                edtAge.setText("");
                break;
        }
    }


    //设置申请项ZB
    public void setZbList(List<SearchConfigBean> zbList) {
        this.zbList = zbList;
    }

    /**
     * Shows the list right away and puts the category label back to the placeholder, which confirm
     * maps to an empty cate. This must be called after construction, because mAdapter is created
     * in init.
     */
    public void setDefaultList(List<SearchConfigBean> defaultList) {
        this.defaultList = defaultList;
        mAdapter.refreshList(defaultList);
        tvClazzSelect.setText("请选择");
    }

    //设置申请项ZC
    public void setZcList(List<SearchConfigBean> zcList) {
        this.zcList = zcList;
    }

    //设置申请项QT
    public void setQtList(List<SearchConfigBean> qtList) {
        this.qtList = qtList;
    }

    /**
     * Opens a wheel picker of the list's strings and writes the chosen one into the view. While an
     * earlier picker is still showing, a new call does nothing.
     */
    private void showPop(TextView view, List<String> list) {
        if (mDataSelected != null && mDataSelected.isShowing()) {

        } else {
            mDataSelected = new OptionPicker((Activity) getContext(), list);
            // Each call builds a new picker, so settings made on an earlier one never carry over.
            mDataSelected.setOffset(2);
            //设置默认选中的项
            mDataSelected.setSelectedIndex(1);
            mDataSelected.setTextSize(16);
            mDataSelected.setCycleDisable(true);
            mDataSelected.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String option) {
                    // Every picker shares this listener, so the switch also fires for nation and
                    // sex choices. Those strings match no case, so only category picks refresh the
                    // adapter rows.
                    view.setText(option);
                    switch (option) {
                        case "直肠脱垂":
                            mAdapter.refreshList(zcList);
                            break;
                        case "痔病":
                            mAdapter.refreshList(zbList);
                            break;
                        case "其他":
                            mAdapter.refreshList(qtList);
                            break;
                    }
                }
            });
            mDataSelected.show();
        }
    }

    /**
     * The parameter order must match the call in onViewClicked exactly, because every argument is
     * a String and a swap would still compile.
     */
    public interface OnCallback {
        void callback(String cate, String nation, String sex, String age, String diagnose, String rectum, String bleeding, String sbzs_zb, String sbzs_zc, String sbzs_ssfs
                , String yw_jzfs, String sh_qt, String sh_sy, String sh_lx, String swsj, String ycsj);
    }

    /**
     * Passing null turns the confirm button into a no-op.
     */
    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
