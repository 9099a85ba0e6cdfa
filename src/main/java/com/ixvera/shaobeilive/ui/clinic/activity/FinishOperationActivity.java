/*
 * Collects a post-operation record (dosage, injection, pain entries, several single-choice scales
 * and four image grids) and posts it to the clinic server, either as a new record or as an edit of
 * a loaded one. initData reads the record id and mode from the Intent. init builds the option
 * lists and image grids, and in edit mode loadData fetches the record so that setupView can fill
 * the form. Each picked image is uploaded at once, and its returned URL is appended to its grid's
 * string list, which saveOperationAfData joins and submits. mUrlFiles ties each uploaded URL to
 * its local file, so the code can tell uploads apart from URLs loaded from the server.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.GridImageListAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeDetailBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.OptionsArrView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能描述：术后数据添加
 */

public class FinishOperationActivity extends BaseActivity {
    /**
     * Free-text fields are sent exactly as typed, and each OptionsArrView supplies the id of its
     * selected item on submit.
     */
    @BindView(R.id.edt_dosage)
    EditText edtDosage;
    @BindView(R.id.edt_injection)
    EditText edtInjection;
    @BindView(R.id.oav_archos)
    OptionsArrView oavArchos;
    @BindView(R.id.oav_hyperemia)
    OptionsArrView oavHyperemia;
    @BindView(R.id.oav_ulceration)
    OptionsArrView oavUlceration;
    @BindView(R.id.oav_haemorrhoids)
    OptionsArrView oavHaemorrhoids;
    @BindView(R.id.oav_hematochezia)
    OptionsArrView oavHematochezia;
    @BindView(R.id.oav_belly)
    OptionsArrView oavBelly;
    @BindView(R.id.edt_other_conditions)
    EditText edtOtherConditions;

    @BindView(R.id.tv_injection)
    TextView tvInjection;

    /**
     * Four pain fields, sent as ache1 to ache4 without any checking.
     */
    @BindView(R.id.edt_ache1)
    EditText edtAche1;
    @BindView(R.id.edt_ache2)
    EditText edtAche2;
    @BindView(R.id.edt_ache3)
    EditText edtAche3;
    @BindView(R.id.edt_ache4)
    EditText edtAche4;

    /**
     * Outcome scales, each submitted as the id of the selected item.
     */
    @BindView(R.id.oav_cure)
    OptionsArrView oavCure;
    @BindView(R.id.oav_excellent)
    OptionsArrView oavExcellent;
    @BindView(R.id.oav_effective)
    OptionsArrView oavEffective;
    @BindView(R.id.oav_invalid)
    OptionsArrView oavInvalid;
    /**
     * Image grids whose suffix matches the list, adapter, request code and param name (one_images
     * and so on) that each one works with.
     */
    @BindView(R.id.rlv_one)
    CustomRecyclerView rlvOne;
    @BindView(R.id.rlv_two)
    CustomRecyclerView rlvTwo;
    @BindView(R.id.rlv_three)
    CustomRecyclerView rlvThree;
    @BindView(R.id.rlv_four)
    CustomRecyclerView rlvFour;


    /**
     * Current picker selections, one per grid, which stay null until the first picker result for
     * that grid arrives. They are passed back to the picker so that earlier picks open as already
     * chosen.
     */
    private List<LocalMedia> mOneSelectList;
    private List<LocalMedia> mTwoSelectList;
    private List<LocalMedia> mThreeSelectList;
    private List<LocalMedia> mFourSelectList;
    /**
     * URLs shown by and submitted for each grid. The callbacks read these fields at call time, so
     * a list replaced in setupView or onActivityResult is the one later clicks and uploads act on.
     */
    private List<String> mOneImgs = new ArrayList<>();
    private List<String> mTwoImgs = new ArrayList<>();
    private List<String> mThreeImgs = new ArrayList<>();
    private List<String> mFourImgs = new ArrayList<>();
    // URL -> uploaded file for every grid; URLs loaded from the server have no entry.
    private Map<String, File> mUrlFiles = new HashMap<>();
    /**
     * One adapter per grid; every change to its list is followed by setList and a notify call.
     */
    private GridImageListAdapter mOneAdapter;
    private GridImageListAdapter mTwoAdapter;
    private GridImageListAdapter mThreeAdapter;
    private GridImageListAdapter mFourAdapter;

    /**
     * Request codes that route both picker results in onActivityResult and upload results in
     * uploadImage to the right grid, so they must stay distinct.
     */
    private static final int ONE_TYPE = 189;
    private static final int TWO_TYPE = 190;
    private static final int THREE_TYPE = 191;
    private static final int FOUR_TYPE = 192;
    /**
     * Mode flag from the Intent; only the string "data_key" means an existing record is being
     * edited.
     */
    private String mPre;
    /**
     * Sent as rescue_id both when loading and when saving; it is 0 when the Intent has no
     * "data_key" extra.
     */
    private int mId;
    /**
     * Loaded record in edit mode. It stays null until loadData succeeds, and saveOperationAfData
     * refuses to submit an edit while it is null.
     */
    private SubscribeDetailBean mBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_operation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this screen with ActivityManagerUtils, whose clear() is called after a
        // successful save.
        ActivityManagerUtils.addOneActivity(this);
        initTitle("添加术后信息");
        mId = getIntent().getIntExtra("data_key", 0);
        // init runs before loadData is started, so the option views and adapters already exist
        // when setupView fills them.
        init();
        mPre = getIntent().getStringExtra("pre");
        // A missing "pre" extra gives null and falls to the add branch. Both branches replace the
        // provisional title set above.
        if ("data_key".equals(mPre)) {
            initTitle("修改术后数据");
            loadData();
        } else {
            initTitle("添加术后数据");

        }
    }

    /**
     * Fills every option view with its fixed choices and wires the four image grids. The ids are
     * what get submitted, and setupView maps stored values back to positions in lists built in
     * this same order, so any change here must be mirrored there.
     */
    private void init() {
        //脱出
        List<OptionsItemBean> archosList = new ArrayList<>();
        // In each list the first item is the only one built with the leading true flag.
        archosList.add(new OptionsItemBean(true, "无脱出", 1));
        archosList.add(new OptionsItemBean("脱出后可自动还纳", 2));
        archosList.add(new OptionsItemBean("脱出后用手可还纳", 3));
        archosList.add(new OptionsItemBean("不能还纳", 4));
        oavArchos.setData(archosList);

        //直肠粘膜充血：
        List<OptionsItemBean> hyperemiaList = new ArrayList<>();
        hyperemiaList.add(new OptionsItemBean(true, "轻", 1));
        hyperemiaList.add(new OptionsItemBean("中", 2));
        hyperemiaList.add(new OptionsItemBean("重", 3));
        oavHyperemia.setData(hyperemiaList);

        //溃疡
        List<OptionsItemBean> ulcerationList = new ArrayList<>();
        ulcerationList.add(new OptionsItemBean(true, "无", 1));
        ulcerationList.add(new OptionsItemBean("轻", 2));
        ulcerationList.add(new OptionsItemBean("中", 3));
        ulcerationList.add(new OptionsItemBean("重", 4));
        oavUlceration.setData(ulcerationList);

        //痔核
        List<OptionsItemBean> haemorrhoidsList = new ArrayList<>();
        haemorrhoidsList.add(new OptionsItemBean(true, "完全萎缩", 1));
        haemorrhoidsList.add(new OptionsItemBean("明显萎缩", 2));
        haemorrhoidsList.add(new OptionsItemBean("萎缩不明显", 3));
        oavHaemorrhoids.setData(haemorrhoidsList);

        //便血
        List<OptionsItemBean> hematocheziaList = new ArrayList<>();
        hematocheziaList.add(new OptionsItemBean(true, "正常无血", 1));
        hematocheziaList.add(new OptionsItemBean("轻度带血", 2));
        hematocheziaList.add(new OptionsItemBean("中度滴血", 3));
        hematocheziaList.add(new OptionsItemBean("重度射血", 4));
        oavHematochezia.setData(hematocheziaList);

        //坠胀
        List<OptionsItemBean> bellyList = new ArrayList<>();
        bellyList.add(new OptionsItemBean(true, "正常无坠胀", 1));
        bellyList.add(new OptionsItemBean("轻度活动后坠胀", 2));
        bellyList.add(new OptionsItemBean("中度休息时既有坠胀", 3));
        bellyList.add(new OptionsItemBean("重度坠胀影响睡眠", 4));
        oavBelly.setData(bellyList);

        //治愈
        List<OptionsItemBean> cureList = new ArrayList<>();
        cureList.add(new OptionsItemBean(true, "术后一周无出血", 1));
        cureList.add(new OptionsItemBean("术后一周无痔核脱出", 2));
        cureList.add(new OptionsItemBean("术后一周肛窥镜下可见痔核完全萎缩、痔粘膜恢复正常", 3));
        oavCure.setData(cureList);


        //优
        List<OptionsItemBean> excellentList = new ArrayList<>();
        excellentList.add(new OptionsItemBean(true, "术后一周无出血", 1));
        excellentList.add(new OptionsItemBean("术后一周无痔核脱出", 2));
        excellentList.add(new OptionsItemBean("术后一周肛窥镜下可见痔核完全萎缩、痔粘膜轻度充血", 3));
        oavExcellent.setData(excellentList);

        //有效
        List<OptionsItemBean> effectiveList = new ArrayList<>();
        effectiveList.add(new OptionsItemBean(true, "术后一周仍有偶发性、或因大便干结在排便时有少量出血", 1));
        effectiveList.add(new OptionsItemBean("术后一周脱出症状基本消失、因排便用力或其他持续性腹压增高引起部分脱出", 2));
        effectiveList.add(new OptionsItemBean("术后1周痔粘膜轻度充血", 3));
        oavEffective.setData(effectiveList);

        //无效
        List<OptionsItemBean> invalidList = new ArrayList<>();
        invalidList.add(new OptionsItemBean(true, "达不到有效标准", 1));
        invalidList.add(new OptionsItemBean("达到有效标准", 2));
        oavInvalid.setData(invalidList);

        // Vertical scrolling is turned off so the 4-column grid does not scroll by itself. Each
        // grid gets its own manager because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvOne.setLayoutManager(manager);
        // Callback type 0 opens the picker for this grid and type 1 removes the tile at position;
        // any other type does nothing.
        mOneAdapter = new GridImageListAdapter(mContext, new GridImageListAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick(int type, int position) {
                switch (type) {
                    case 0:
                        // The current selection is passed in so the picker starts with earlier
                        // picks, and ONE_TYPE brings the result back to this grid's branch of
                        // onActivityResult.
                        initPictureSelector(PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()), mOneSelectList, ONE_TYPE);
                        break;
                    case 1:
                        // The fields are read when the click happens, not when the listener is
                        // made, so this acts on whatever lists setupView or onActivityResult
                        // stored last.
                        removeImage(mOneImgs, mOneSelectList, mOneAdapter, position);
                        break;
                }
            }
        });
        rlvOne.setAdapter(mOneAdapter);

        GridLayoutManager twoManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvTwo.setLayoutManager(twoManager);
        // The second, third and fourth grids repeat the first grid's wiring, each with its own
        // lists, adapter and request code.
        mTwoAdapter = new GridImageListAdapter(mContext, new GridImageListAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick(int type, int position) {
                switch (type) {
                    case 0:
                        initPictureSelector(PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()), mTwoSelectList, TWO_TYPE);
                        break;
                    case 1:
                        removeImage(mTwoImgs, mTwoSelectList, mTwoAdapter, position);
                        break;
                }
            }
        });
        rlvTwo.setAdapter(mTwoAdapter);

        GridLayoutManager threeManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvThree.setLayoutManager(threeManager);
        mThreeAdapter = new GridImageListAdapter(mContext, new GridImageListAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick(int type, int position) {
                switch (type) {
                    case 0:
                        initPictureSelector(PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()), mThreeSelectList, THREE_TYPE);
                        break;
                    case 1:
                        removeImage(mThreeImgs, mThreeSelectList, mThreeAdapter, position);
                        break;
                }
            }
        });
        rlvThree.setAdapter(mThreeAdapter);

        GridLayoutManager fourManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvFour.setLayoutManager(fourManager);
        mFourAdapter = new GridImageListAdapter(mContext, new GridImageListAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick(int type, int position) {
                switch (type) {
                    case 0:
                        initPictureSelector(PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()), mFourSelectList, FOUR_TYPE);
                        break;
                    case 1:
                        removeImage(mFourImgs, mFourSelectList, mFourAdapter, position);
                        break;
                }
            }
        });
        rlvFour.setAdapter(mFourAdapter);
    }

    /**
     * Copies mBean into the form. Each option list is rebuilt only to look up ids, and each id is
     * compared as a string with the stored value. For example, a stored archos of "3" matches id 3
     * at index 2, so setupNormalData(2) is called. The rebuilt lists must match init() item for
     * item, because only the index is passed on.
     */
    private void setupView() {
        edtDosage.setText(mBean.getDosage());
        edtInjection.setText(mBean.getInjection());
        edtOtherConditions.setText(mBean.getOther_conditions());
        edtAche1.setText(mBean.getAche1());
        edtAche2.setText(mBean.getAche2());
        edtAche3.setText(mBean.getAche3());
        edtAche4.setText(mBean.getAche4());

        List<OptionsItemBean> archos = new ArrayList<>();
        archos.add(new OptionsItemBean(true, "无脱出", 1));
        archos.add(new OptionsItemBean("脱出后可自动还纳", 2));
        archos.add(new OptionsItemBean("脱出后用手可还纳", 3));
        archos.add(new OptionsItemBean("不能还纳", 4));
        // selectedIndex is reset before each lookup below, so a stored value that matches no id falls
        // back to the first position.
        int selectedIndex = 0;
        for (int i = 0; i < archos.size(); i++) {
            // "" + id gives the plain decimal text of the id, so a stored value such as "03"
            // matches nothing. Because the ids are unique, at most one index matches.
            if (("" + archos.get(i).getId()).equals(mBean.getArchos())) {
                selectedIndex = i;
            }
        }
        oavArchos.setupNormalData(selectedIndex);

        List<OptionsItemBean> hyperemiaList = new ArrayList<>();
        hyperemiaList.add(new OptionsItemBean(true, "轻", 1));
        hyperemiaList.add(new OptionsItemBean("中", 2));
        hyperemiaList.add(new OptionsItemBean("重", 3));
        selectedIndex = 0;
        for (int i = 0; i < hyperemiaList.size(); i++) {
            if (("" + hyperemiaList.get(i).getId()).equals(mBean.getHyperemia())) {
                selectedIndex = i;
            }
        }
        oavHyperemia.setupNormalData(selectedIndex);

        List<OptionsItemBean> ulcerationList = new ArrayList<>();
        ulcerationList.add(new OptionsItemBean(true, "无", 1));
        ulcerationList.add(new OptionsItemBean("轻", 2));
        ulcerationList.add(new OptionsItemBean("中", 3));
        ulcerationList.add(new OptionsItemBean("重", 4));
        selectedIndex = 0;
        for (int i = 0; i < ulcerationList.size(); i++) {
            if (("" + ulcerationList.get(i).getId()).equals(mBean.getUlceration())) {
                selectedIndex = i;
            }
        }
        oavUlceration.setupNormalData(selectedIndex);

        List<OptionsItemBean> haemorrhoidsList = new ArrayList<>();
        haemorrhoidsList.add(new OptionsItemBean(true, "完全萎缩", 1));
        haemorrhoidsList.add(new OptionsItemBean("明显萎缩", 2));
        haemorrhoidsList.add(new OptionsItemBean("萎缩不明显", 3));
        selectedIndex = 0;
        for (int i = 0; i < haemorrhoidsList.size(); i++) {
            if (("" + haemorrhoidsList.get(i).getId()).equals(mBean.getHaemorrhoids())) {
                selectedIndex = i;
            }
        }
        oavHaemorrhoids.setupNormalData(selectedIndex);

        List<OptionsItemBean> hematocheziaList = new ArrayList<>();
        hematocheziaList.add(new OptionsItemBean(true, "正常无血", 1));
        hematocheziaList.add(new OptionsItemBean("轻度带血", 2));
        hematocheziaList.add(new OptionsItemBean("中度滴血", 3));
        hematocheziaList.add(new OptionsItemBean("重度射血", 4));
        selectedIndex = 0;
        for (int i = 0; i < hematocheziaList.size(); i++) {
            if (("" + hematocheziaList.get(i).getId()).equals(mBean.getHematochezia())) {
                selectedIndex = i;
            }
        }
        oavHematochezia.setupNormalData(selectedIndex);

        List<OptionsItemBean> bellyList = new ArrayList<>();
        bellyList.add(new OptionsItemBean(true, "正常无坠胀", 1));
        bellyList.add(new OptionsItemBean("轻度活动后坠胀", 2));
        bellyList.add(new OptionsItemBean("中度休息时既有坠胀", 3));
        bellyList.add(new OptionsItemBean("重度坠胀影响睡眠", 4));
        selectedIndex = 0;
        for (int i = 0; i < bellyList.size(); i++) {
            if (("" + bellyList.get(i).getId()).equals(mBean.getBelly())) {
                selectedIndex = i;
            }
        }
        oavBelly.setupNormalData(selectedIndex);

        List<OptionsItemBean> cureList = new ArrayList<>();
        cureList.add(new OptionsItemBean(true, "术后一周无出血", 1));
        cureList.add(new OptionsItemBean("术后一周无痔核脱出", 2));
        cureList.add(new OptionsItemBean("术后一周肛窥镜下可见痔核完全萎缩、痔粘膜恢复正常", 3));
        selectedIndex = 0;
        for (int i = 0; i < cureList.size(); i++) {
            if (("" + cureList.get(i).getId()).equals(mBean.getCure())) {
                selectedIndex = i;
            }
        }
        oavCure.setupNormalData(selectedIndex);

        List<OptionsItemBean> excellentList = new ArrayList<>();
        excellentList.add(new OptionsItemBean(true, "术后一周无出血", 1));
        excellentList.add(new OptionsItemBean("术后一周无痔核脱出", 2));
        excellentList.add(new OptionsItemBean("术后一周肛窥镜下可见痔核完全萎缩、痔粘膜轻度充血", 3));
        selectedIndex = 0;
        for (int i = 0; i < excellentList.size(); i++) {
            if (("" + excellentList.get(i).getId()).equals(mBean.getExcellent())) {
                selectedIndex = i;
            }
        }
        oavExcellent.setupNormalData(selectedIndex);

        List<OptionsItemBean> effectiveList = new ArrayList<>();
        effectiveList.add(new OptionsItemBean(true, "术后一周仍有偶发性、或因大便干结在排便时有少量出血", 1));
        effectiveList.add(new OptionsItemBean("术后一周脱出症状基本消失、因排便用力或其他持续性腹压增高引起部分脱出", 2));
        effectiveList.add(new OptionsItemBean("术后1周痔粘膜轻度充血", 3));
        selectedIndex = 0;
        for (int i = 0; i < effectiveList.size(); i++) {
            if (("" + effectiveList.get(i).getId()).equals(mBean.getEffective())) {
                selectedIndex = i;
            }
        }
        oavEffective.setupNormalData(selectedIndex);

        List<OptionsItemBean> invalidList = new ArrayList<>();
        invalidList.add(new OptionsItemBean(true, "达不到有效标准", 1));
        invalidList.add(new OptionsItemBean("达到有效标准", 2));
        selectedIndex = 0;
        for (int i = 0; i < invalidList.size(); i++) {
            if (("" + invalidList.get(i).getId()).equals(mBean.getInvalid())) {
                selectedIndex = i;
            }
        }
        oavInvalid.setupNormalData(selectedIndex);


        // The grids take the server's lists as they are. Those URLs have no mUrlFiles entry, so
        // keepLoaded keeps them through later picks and removeImage drops no picker entry for
        // them.
        mOneImgs = mBean.getOne_images();
        mOneAdapter.setList(mOneImgs);
        mOneAdapter.notifyDataSetChanged();

        mTwoImgs = mBean.getTwo_images();
        mTwoAdapter.setList(mTwoImgs);
        mTwoAdapter.notifyDataSetChanged();

        mThreeImgs = mBean.getThree_images();
        mThreeAdapter.setList(mThreeImgs);
        mThreeAdapter.notifyDataSetChanged();

        mFourImgs = mBean.getFour_images();
        mFourAdapter.setList(mFourImgs);
        mFourAdapter.notifyDataSetChanged();
    }

    /**
     * Submit button; the mode check and the request are both in saveOperationAfData.
     */
    @OnClick(R.id.rtv_submit)
    public void onViewClicked() {
        saveOperationAfData();
    }


    private void loadData() {
        // The loading dialog is dismissed in all three callbacks, so no outcome leaves it on
        // screen.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_OPERATION_AF_DETAIL)
                .addParam("rescue_id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("ssssssssssss", result);
                        // The parsed record must be stored before setupView runs, because
                        // setupView reads every field from mBean.
                        mBean = JSONUtils.jsonString2Bean(result, SubscribeDetailBean.class);
                        setupView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    // A transport failure only closes the dialog. The form keeps the defaults from
                    // init and mBean stays null, so an edit cannot be submitted.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Joins each grid's URLs into one comma-separated value, then posts them with the typed text
     * and the selected option ids. For example, [a, b, c] gives "a,b,c" and an empty list gives
     * "". New and edited records go to the same URL, and an edit is marked by the record's id.
     */
    private void saveOperationAfData() {
        StringBuffer one = new StringBuffer();
        StringBuffer two = new StringBuffer();
        StringBuffer three = new StringBuffer();
        StringBuffer four = new StringBuffer();
        // The comma is skipped after the last element, so the value has no trailing separator.
        for (int i = 0; i < mOneImgs.size(); i++) {
            one.append(mOneImgs.get(i));
            if (i != mOneImgs.size() - 1) {
                one.append(",");
            }
        }
        for (int i = 0; i < mTwoImgs.size(); i++) {
            two.append(mTwoImgs.get(i));
            if (i != mTwoImgs.size() - 1) {
                two.append(",");
            }
        }
        for (int i = 0; i < mThreeImgs.size(); i++) {
            three.append(mThreeImgs.get(i));
            if (i != mThreeImgs.size() - 1) {
                three.append(",");
            }
        }
        for (int i = 0; i < mFourImgs.size(); i++) {
            four.append(mFourImgs.get(i));
            if (i != mFourImgs.size() - 1) {
                four.append(",");
            }
        }

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_ADD_OPERATION_AF_DATA);
        if ("data_key".equals(mPre)) {
            // In edit mode nothing is sent until loadData has stored the record, because its id is
            // needed to target the edit.
            if (null == mBean) {
                toast("数据未加载完成");
                return;
            }
            builder.addParam("id", mBean.getId());
        }
        // Option fields are sent as item ids, not labels, and the four image params carry the
        // joined buffers built above.
        builder.addParam("rescue_id", mId)
                .addParam("dosage", edtDosage.getText().toString())
                .addParam("injection", edtInjection.getText().toString())
                .addParam("archos", oavArchos.getSelectedItem().getId())
                .addParam("hyperemia", oavHyperemia.getSelectedItem().getId())
                .addParam("ulceration", oavUlceration.getSelectedItem().getId())
                .addParam("haemorrhoids", oavHaemorrhoids.getSelectedItem().getId())
                .addParam("hematochezia", oavHematochezia.getSelectedItem().getId())
                .addParam("belly", oavBelly.getSelectedItem().getId())
                .addParam("other_conditions", edtOtherConditions.getText().toString())
                .addParam("ache1", edtAche1.getText().toString())
                .addParam("ache2", edtAche2.getText().toString())
                .addParam("ache3", edtAche3.getText().toString())
                .addParam("ache4", edtAche4.getText().toString())
                .addParam("cure", oavCure.getSelectedItem().getId())
                .addParam("excellent", oavExcellent.getSelectedItem().getId())
                .addParam("effective", oavEffective.getSelectedItem().getId())
                .addParam("invalid", oavInvalid.getSelectedItem().getId())
                .addParam("one_images", one)
                .addParam("two_images", two)
                .addParam("three_images", three)
                .addParam("four_images", four)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("ssssssssssss", result);
                        // After a successful save the registered screens are cleared through
                        // ActivityManagerUtils; the result body is only logged.
                        ActivityManagerUtils.clear();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error the message is shown and the form keeps its contents,
                        // so the user can submit again.
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    /**
     * Opens the image-only gallery with up to 9 picks and multiple selection, without camera, crop
     * or preview. Files of 100 KB and over are compressed. The result comes back to
     * onActivityResult under requestCode. Because list is passed as the starting selection, a
     * result holds the full set of picks, not only the new ones.
     */
    private void initPictureSelector(PictureSelectionModel model, List<LocalMedia> list, int requestCode) {
        model.imageEngine(PhotoSelectSingleUtile.GlideEngine.INSTANCE).maxSelectNum(9)// 最大图片选择数量 int
                .selectionMedia(list)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)
                .isCamera(false)// 是否显示拍照按钮 true or
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//开启同步
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(requestCode);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ONE_TYPE:
                    // The field is replaced even by an empty result, so the next picker opens with
                    // that result as its starting selection.
                    mOneSelectList = PictureSelector.obtainMultipleResult(data);
                    if (null != mOneSelectList && mOneSelectList.size() > 0) {
                        // A new non-empty pick replaces the earlier uploads; URLs loaded from the
                        // server stay. One URL is appended per finished upload, in completion
                        // order. An empty or null pick keeps the previous URLs.
                        mOneImgs = keepLoaded(mOneImgs);
                        // The grid is refreshed at once, so the old uploads disappear before the
                        // new ones arrive.
                        mOneAdapter.setList(mOneImgs);
                        mOneAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mOneSelectList.size(); i++) {
                            // Each upload uses the compressed path, which compress(true) in
                            // initPictureSelector asks the picker to fill.
                            uploadImage(requestCode, new File(mOneSelectList.get(i).getCompressPath()));
                        }
                    }
                    break;
                case TWO_TYPE:
                    mTwoSelectList = PictureSelector.obtainMultipleResult(data);
                    if (null != mTwoSelectList && mTwoSelectList.size() > 0) {
                        // This resets the second grid in the same way as the first: the loaded
                        // URLs stay and the uploads are refilled as they complete.
                        mTwoImgs = keepLoaded(mTwoImgs);
                        mTwoAdapter.setList(mTwoImgs);
                        mTwoAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mTwoSelectList.size(); i++) {
                            uploadImage(requestCode, new File(mTwoSelectList.get(i).getCompressPath()));
                        }
                    }
                    break;
                case THREE_TYPE:
                    // The third and fourth grids follow the same steps with their own lists and
                    // adapters.
                    mThreeSelectList = PictureSelector.obtainMultipleResult(data);
                    if (null != mThreeSelectList && mThreeSelectList.size() > 0) {
                        mThreeImgs = keepLoaded(mThreeImgs);
                        mThreeAdapter.setList(mThreeImgs);
                        mThreeAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mThreeSelectList.size(); i++) {
                            uploadImage(requestCode, new File(mThreeSelectList.get(i).getCompressPath()));
                        }
                    }
                    break;
                case FOUR_TYPE:
                    mFourSelectList = PictureSelector.obtainMultipleResult(data);
                    if (null != mFourSelectList && mFourSelectList.size() > 0) {
                        mFourImgs = keepLoaded(mFourImgs);
                        mFourAdapter.setList(mFourImgs);
                        mFourAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mFourSelectList.size(); i++) {
                            uploadImage(requestCode, new File(mFourSelectList.get(i).getCompressPath()));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns a new list holding only the URLs with no mUrlFiles entry, which are the ones loaded
     * from the server. For example, [s1, u1, u2], where u1 and u2 were uploads, gives [s1]. A null
     * input gives an empty list, so the caller always gets a list it can append to.
     */
    private List<String> keepLoaded(List<String> imgs) {
        List<String> kept = new ArrayList<>();
        if (null != imgs) {
            for (String url : imgs) {
                if (!mUrlFiles.containsKey(url)) {
                    kept.add(url);
                }
            }
        }
        return kept;
    }

    // An uploaded tile also drops its picker entry, found by its file rather than its position.
    private void removeImage(List<String> imgs, List<LocalMedia> selectList, GridImageListAdapter adapter, int position) {
        // A position at or past the end of the list is ignored rather than thrown.
        if (null == imgs || imgs.size() <= position) {
            return;
        }
        // The URL leaves the grid list and mUrlFiles in one step. file is null for a URL loaded
        // from the server, and in that case the picker list is left alone.
        File file = mUrlFiles.remove(imgs.remove(position));
        if (null != selectList && null != file) {
            for (int i = 0; i < selectList.size(); i++) {
                // File.equals compares paths, so this matches the entry whose compressed file was
                // uploaded; only the first match is removed.
                if (file.equals(new File(selectList.get(i).getCompressPath()))) {
                    selectList.remove(i);
                    break;
                }
            }
        }
        // Only the removed position is notified, so the tiles after it shift without a full
        // rebind.
        adapter.notifyItemRemoved(position);
    }

    //上传图片
    private void uploadImage(int code, File file) {
        // Posts one file as the multipart field "file". On success the returned URL is recorded in
        // mUrlFiles and appended to the grid chosen by code. Uploads run in parallel, so URLs are
        // added in completion order, not pick order.
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The body is first parsed as a String only to check for a usable result;
                        // a null parse shows the failure notice and adds nothing.
                        String url = JSONUtils.jsonString2Bean(result, String.class);
                        if (null == url) {
                            toast("上传失败！");
                        } else {
                            // The URL that is stored and shown is the "url" node of the body.
                            String imgUrl = JSONUtils.getNoteJson(result, "url");
                            // Recording the file before appending to the grid list is what marks
                            // this URL as an upload for keepLoaded and removeImage.
                            mUrlFiles.put(imgUrl, file);
                            switch (code) {
                                case ONE_TYPE:
                                    mOneImgs.add(imgUrl);
                                    mOneAdapter.setList(mOneImgs);
                                    mOneAdapter.notifyDataSetChanged();
                                    break;
                                case TWO_TYPE:
                                    mTwoImgs.add(imgUrl);
                                    mTwoAdapter.setList(mTwoImgs);
                                    mTwoAdapter.notifyDataSetChanged();
                                    break;
                                case THREE_TYPE:
                                    mThreeImgs.add(imgUrl);
                                    mThreeAdapter.setList(mThreeImgs);
                                    mThreeAdapter.notifyDataSetChanged();
                                    break;
                                case FOUR_TYPE:
                                    mFourImgs.add(imgUrl);
                                    mFourAdapter.setList(mFourImgs);
                                    mFourAdapter.notifyDataSetChanged();
                                    break;

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error shows its message and, like a failure, adds no URL.
                        toast(msg);
                    }

                    // A transport failure during an upload shows a notice and adds no URL, so that
                    // grid ends up with fewer images than were picked.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("上传失败！");
                    }
                });
    }
}
