/*
 * Edits a pre-operation record for one rescue id through a form of text fields, single-choice
 * option rows and an image grid, saved in one POST. initData picks add or edit mode from the "pre"
 * extra; in edit mode loadData fetches the record and setupView fills the form and reloads the
 * grid. Picked images go through the picture selector, and each compressed file is uploaded. The
 * returned URLs collect in mImgs, and mUrlFiles maps them back to files so a removal can also
 * unselect the file. addOperationData joins mImgs with commas, posts every field and on success
 * clears the activities registered through ActivityManagerUtils.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class OperationActivity extends BaseActivity {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.edt_pressure)
    EditText edtPressure;
    @BindView(R.id.oav_smoke)
    OptionsArrView oavSmoke;
    @BindView(R.id.oav_drinking)
    OptionsArrView oavDrinking;
    @BindView(R.id.edt_patient_now)
    EditText edtPatientNow;
    @BindView(R.id.edt_patient_history)
    EditText edtPatientHistory;
    @BindView(R.id.oav_pile)
    OptionsArrView oavPile;
    @BindView(R.id.oav_varicosity)
    OptionsArrView oavVaricosity;
    @BindView(R.id.oav_thrombus)
    OptionsArrView oavThrombus;
    @BindView(R.id.oav_phlogosis)
    OptionsArrView oavPhlogosis;
    @BindView(R.id.oav_hyperemia)
    OptionsArrView oavHyperemia;
    @BindView(R.id.oav_ulceration)
    OptionsArrView oavUlceration;
    @BindView(R.id.oav_rectum)
    OptionsArrView oavRectum;
    @BindView(R.id.oav_bloodstain)
    OptionsArrView oavBloodstain;
    @BindView(R.id.rlv_data)
    CustomRecyclerView rlvData;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    /**
     * Last result from the picture selector; null until the first pick, and passed back in so the
     * selector opens with it preselected.
     */
    private List<LocalMedia> mTopSelectList;
    private GridImageListAdapter mTopAdapter;
    /**
     * URLs shown in the grid and sent on save: the record's server images first, then uploads in
     * the order their callbacks arrive.
     */
    private List<String> mImgs = new ArrayList<>();
    /**
     * Maps each uploaded URL to its local file; server URLs have no entry, which is how
     * removeImage and onActivityResult tell the two kinds apart.
     */
    private Map<String, File> mUrlFiles = new HashMap<>();
    /**
     * Rescue id from the "data_key" extra, 0 if absent; sent as rescue_id on both load and save.
     */
    private int mId;
    /**
     * Edit mode is when this equals "data_key"; any other value, null included, means add mode.
     */
    private String mPre;
    /**
     * Record from loadData; null until it succeeds, and its id turns a save into an update.
     */
    private SubscribeDetailBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered so that ActivityManagerUtils.clear() after a successful save covers this
        // activity as well.
        ActivityManagerUtils.addOneActivity(this);
        mId = getIntent().getIntExtra("data_key", 0);
        mPre = getIntent().getStringExtra("pre");
        // The right title acts as the save button; its click reaches onViewClicked.
        rightTitle.setText("保存");
        // init runs before loadData so the option rows and the adapter exist by the time setupView
        // repositions them.
        init();
        if ("data_key".equals(mPre)) {
            initTitle("修改术前数据");
            loadData();
        } else {
            initTitle("添加术前数据");
        }
    }

    /**
     * Fills each option row with its choices and installs the image grid. In every list the first
     * item is built with a leading true and the ids run 1, 2, 3 in order. setupView rebuilds the
     * same lists to map saved ids back to positions, so the two methods must stay in step.
     */
    private void init() {
        List<OptionsItemBean> mSmokeList = new ArrayList<>();
        mSmokeList.add(new OptionsItemBean(true, "从不吸烟", 1));
        mSmokeList.add(new OptionsItemBean("以前吸现在戒烟", 2));
        mSmokeList.add(new OptionsItemBean("目前仍然吸", 3));
        oavSmoke.setData(mSmokeList);

        List<OptionsItemBean> mDrinkList = new ArrayList<>();
        mDrinkList.add(new OptionsItemBean(true, "从不饮酒", 1));
        mDrinkList.add(new OptionsItemBean("偶尔饮酒", 2));
        mDrinkList.add(new OptionsItemBean("经常饮酒", 3));
        oavDrinking.setData(mDrinkList);

        List<OptionsItemBean> mPileList = new ArrayList<>();
        mPileList.add(new OptionsItemBean(true, "I", 1));
        mPileList.add(new OptionsItemBean("II", 2));
        mPileList.add(new OptionsItemBean("III", 3));
        oavPile.setData(mPileList);

        // One list instance backs varicosity, thrombus, phlogosis and bloodstain, and the
        // four-item list below backs both ulceration and rectum.
        List<OptionsItemBean> yesNoList = new ArrayList<>();
        yesNoList.add(new OptionsItemBean(true, "有", 1));
        yesNoList.add(new OptionsItemBean("无", 2));
        oavVaricosity.setData(yesNoList);
        oavThrombus.setData(yesNoList);
        oavPhlogosis.setData(yesNoList);

        List<OptionsItemBean> mHyperemiaList = new ArrayList<>();
        mHyperemiaList.add(new OptionsItemBean(true, "轻", 1));
        mHyperemiaList.add(new OptionsItemBean("中", 2));
        mHyperemiaList.add(new OptionsItemBean("重", 3));
        oavHyperemia.setData(mHyperemiaList);

        List<OptionsItemBean> lists = new ArrayList<>();
        lists.add(new OptionsItemBean(true, "无", 1));
        lists.add(new OptionsItemBean("轻", 2));
        lists.add(new OptionsItemBean("中", 3));
        lists.add(new OptionsItemBean("重", 4));
        oavUlceration.setData(lists);
        oavRectum.setData(lists);
        oavBloodstain.setData(yesNoList);

        // Four columns with vertical scrolling turned off, so the grid grows with the page instead
        // of scrolling inside it.
        GridLayoutManager topLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvData.setLayoutManager(topLayoutManager);
        // type 0 is the add cell and opens the gallery; type 1 removes the image at pos, here only
        // once a selection exists.
        mTopAdapter = new GridImageListAdapter(mContext, new GridImageListAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(int type, int pos) {
                if (type == 0) {
                    PictureSelectionModel model = PictureSelector.create(mContext)
                            .openGallery(PictureMimeType.ofImage());
                    initPictureSelector(model, mTopSelectList, PictureConfig.CHOOSE_REQUEST);
                } else if (type == 1) {
                    if (mTopSelectList != null) {
                        removeImage(pos);
                    }
                }
            }
        });
        rlvData.setAdapter(mTopAdapter);
    }

    private void setupView() {
        // Replaces mImgs with the record's list, so later uploads append after the server images;
        // setSelection puts the cursor after the weight text.
        mImgs = mBean.getImages();
        edtWeight.setText(mBean.getWeight());
        edtWeight.setSelection(edtWeight.length());
        edtHeight.setText(mBean.getStature());
        edtPressure.setText(mBean.getPressure());
        edtPatientHistory.setText(mBean.getOver_medical());
        edtPatientNow.setText(mBean.getNow_medical());
        edtExplain.setText(mBean.getAbnormal());

        // defPos is reset before each field, so a field with no matching value falls back to the
        // first position.
        int defPos = 0;
        List<OptionsItemBean> mSmokeList = new ArrayList<>();
        mSmokeList.add(new OptionsItemBean(true, "从不吸烟", 1));
        mSmokeList.add(new OptionsItemBean("以前吸现在戒烟", 2));
        mSmokeList.add(new OptionsItemBean("目前仍然吸", 3));
        // The saved value is a string, so each id is concatenated into one before comparing. A
        // saved smoking_history of "3" matches id 3 at index 2, and that row is selected.
        for (int i = 0; i < mSmokeList.size(); i++) {
            if (("" + mSmokeList.get(i).getId()).equals(mBean.getSmoking_history())) {
                defPos = i;
            }
        }
        oavSmoke.setupNormalData(defPos);

        List<OptionsItemBean> mDrinkList = new ArrayList<>();
        mDrinkList.add(new OptionsItemBean(true, "从不饮酒", 1));
        mDrinkList.add(new OptionsItemBean("偶尔饮酒", 2));
        mDrinkList.add(new OptionsItemBean("经常饮酒", 3));
        defPos = 0;
        for (int i = 0; i < mDrinkList.size(); i++) {
            if (("" + mDrinkList.get(i).getId()).equals(mBean.getDrinking_history())) {
                defPos = i;
            }
        }
        oavDrinking.setupNormalData(defPos);

        List<OptionsItemBean> mPileList = new ArrayList<>();
        mPileList.add(new OptionsItemBean(true, "I", 1));
        mPileList.add(new OptionsItemBean("II", 2));
        mPileList.add(new OptionsItemBean("III", 3));
        defPos = 0;
        for (int i = 0; i < mPileList.size(); i++) {
            if (("" + mPileList.get(i).getId()).equals(mBean.getInternal_pile())) {
                defPos = i;
            }
        }
        oavPile.setupNormalData(defPos);

        List<OptionsItemBean> yesNoList = new ArrayList<>();
        yesNoList.add(new OptionsItemBean(true, "有", 1));
        yesNoList.add(new OptionsItemBean("无", 2));
        defPos = 0;
        for (int i = 0; i < yesNoList.size(); i++) {
            if (("" + yesNoList.get(i).getId()).equals(mBean.getVaricosity())) {
                defPos = i;
            }
        }
        oavVaricosity.setupNormalData(defPos);
        defPos = 0;
        for (int i = 0; i < yesNoList.size(); i++) {
            if (("" + yesNoList.get(i).getId()).equals(mBean.getThrombus())) {
                defPos = i;
            }
        }
        oavThrombus.setupNormalData(defPos);
        defPos = 0;
        for (int i = 0; i < yesNoList.size(); i++) {
            if (("" + yesNoList.get(i).getId()).equals(mBean.getPhlogosis())) {
                defPos = i;
            }
        }
        oavPhlogosis.setupNormalData(defPos);

        List<OptionsItemBean> mHyperemiaList = new ArrayList<>();
        mHyperemiaList.add(new OptionsItemBean(true, "轻", 1));
        mHyperemiaList.add(new OptionsItemBean("中", 2));
        mHyperemiaList.add(new OptionsItemBean("重", 3));
        defPos = 0;
        for (int i = 0; i < mHyperemiaList.size(); i++) {
            if (("" + mHyperemiaList.get(i).getId()).equals(mBean.getHyperemia())) {
                defPos = i;
            }
        }
        oavHyperemia.setupNormalData(defPos);

        List<OptionsItemBean> lists = new ArrayList<>();
        lists.add(new OptionsItemBean(true, "无", 1));
        lists.add(new OptionsItemBean("轻", 2));
        lists.add(new OptionsItemBean("中", 3));
        lists.add(new OptionsItemBean("重", 4));
        defPos = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (("" + lists.get(i).getId()).equals(mBean.getUlceration())) {
                defPos = i;
            }
        }
        oavUlceration.setupNormalData(defPos);
        defPos = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (("" + lists.get(i).getId()).equals(mBean.getRectum())) {
                defPos = i;
            }
        }
        oavRectum.setupNormalData(defPos);
        defPos = 0;
        for (int i = 0; i < yesNoList.size(); i++) {
            if (("" + yesNoList.get(i).getId()).equals(mBean.getBloodstain())) {
                defPos = i;
            }
        }
        oavBloodstain.setupNormalData(defPos);

        // Installs a fresh layout manager and adapter in place of those from init, then gives the
        // adapter mImgs so the server images show.
        GridLayoutManager topLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvData.setLayoutManager(topLayoutManager);
        mTopAdapter = new GridImageListAdapter(mContext, new GridImageListAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(int type, int pos) {
                if (type == 0) {
                    PictureSelectionModel model = PictureSelector.create(mContext)
                            .openGallery(PictureMimeType.ofImage());
                    initPictureSelector(model, mTopSelectList, PictureConfig.CHOOSE_REQUEST);
                } else if (type == 1) {
                    // Loaded images have URLs but no LocalMedia entries, so only uploaded ones
                    // drop a selection entry.
                    removeImage(pos);
                }
            }
        });
        rlvData.setAdapter(mTopAdapter);
        mTopAdapter.setList(mImgs);
    }

    /**
     * Only right_title has a case; clicks on the other bound ids do nothing here.
     */
    @OnClick({R.id.right_title, R.id.rlyt_internal, R.id.rlyt_varicosity, R.id.rlyt_thrombus, R.id.rlyt_inflammation,
            R.id.rlyt_mucosa, R.id.rlyt_ulceration, R.id.rlyt_bowel, R.id.rlv_blood})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                addOperationData();
                break;
        }
    }

    /**
     * Removes the URL at pos and then its file mapping. For an uploaded image, the LocalMedia
     * whose compress path gives an equal File is dropped too, so the next gallery open no longer
     * preselects it. Server images have no file entry, so only their URL goes.
     */
    private void removeImage(int pos) {
        File file = mUrlFiles.remove(mImgs.remove(pos));
        if (mTopSelectList != null && file != null) {
            for (int i = 0; i < mTopSelectList.size(); i++) {
                if (file.equals(new File(mTopSelectList.get(i).getCompressPath()))) {
                    mTopSelectList.remove(i);
                    break;
                }
            }
        }
        mTopAdapter.notifyItemRemoved(pos);
    }

    private void loadData() {
        // Each callback dismisses this dialog; only onError also shows the server message.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_OPERATION_BF_DETAIL)
                .addParam("rescue_id", mId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // setupView runs only after the bean has parsed, because it reads every field from
                // mBean.
                mBean = JSONUtils.jsonString2Bean(data, SubscribeDetailBean.class);
                setupView();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    private void addOperationData() {
        // Joins URLs with commas and no trailing separator: [a, b, c] gives "a,b,c", and an empty
        // list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mImgs.size(); i++) {
            stringBuffer.append(mImgs.get(i));
            if (i != mImgs.size() - 1) {
                stringBuffer.append(",");
            }
        }
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_ADD_OPERATION_DATA);
        // Sending id makes this an update of the loaded record; this needs mBean to have loaded,
        // so the details are requested again first.
        if ("data_key".equals(mPre)) {
            if (mBean == null) {
                loadData();
                return;
            }
            builder.addParam("id", mBean.getId());
        }
        // rescue_id goes in both modes, and text fields are sent exactly as typed, empty ones
        // included.
        builder.addParam("rescue_id", mId)
                .addParam("weight", edtWeight.getText().toString())
                .addParam("stature", edtHeight.getText().toString())
                .addParam("pressure", edtPressure.getText().toString())
                .addParam("smoking_history", oavSmoke.getSelectedItem().getId())
                .addParam("drinking_history", oavDrinking.getSelectedItem().getId())
                .addParam("now_medical", edtPatientNow.getText().toString())
                .addParam("over_medical", edtPatientHistory.getText().toString())
                .addParam("internal_pile", oavPile.getSelectedItem().getId())
                .addParam("varicosity", oavVaricosity.getSelectedItem().getId())
                .addParam("thrombus", oavThrombus.getSelectedItem().getId())
                .addParam("phlogosis", oavPhlogosis.getSelectedItem().getId())
                .addParam("hyperemia", oavHyperemia.getSelectedItem().getId())
                .addParam("ulceration", oavUlceration.getSelectedItem().getId())
                .addParam("rectum", oavRectum.getSelectedItem().getId())
                .addParam("bloodstain", oavBloodstain.getSelectedItem().getId())
                .addParam("abnormal", edtExplain.getText().toString())
                .addParam("images", stringBuffer.toString()).post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e("ssssssssssss", data);
                toast(msg);
                // Ends the flow after showing the server message by clearing the registered
                // activities, this one included.
                ActivityManagerUtils.clear();
            }

            @Override
            public void onError(int code, String msg) {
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
     * 初始化图片选择配置器
     *
     * @param selectionModel
     * @param selectList
     * @param requestCode    请求码
     */
    private void initPictureSelector(PictureSelectionModel selectionModel, List<LocalMedia> selectList, int requestCode) {
        // Allows up to nine images in multiple mode with no camera, crop or gif. The compressed
        // path it produces is what onActivityResult uploads and removeImage matches on.
        selectionModel.imageEngine(PhotoSelectSingleUtile.GlideEngine.INSTANCE).maxSelectNum(9)// 最大图片选择数量
                .selectionMedia(selectList)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(false)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and an empty selection leaves the
        // grid as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Request code CHOOSE_REQUEST must match the code passed to initPictureSelector.
                mTopSelectList = PictureSelector.obtainMultipleResult(data);
                if (mTopSelectList != null && mTopSelectList.size() > 0) {
                    // Earlier uploaded URLs are dropped, keeping ones loaded from the server;
                    // every selected file is then uploaded again.
                    List<String> kept = new ArrayList<>();
                    for (String url : mImgs) {
                        if (!mUrlFiles.containsKey(url)) {
                            kept.add(url);
                        }
                    }
                    // Example: with server URL s and uploads u1, u2, kept is [s], and uploading
                    // the new selection appends its URLs after s. The adapter receives the
                    // replaced list only through setList when an upload succeeds.
                    mImgs = kept;
                    mTopAdapter.notifyDataSetChanged();
                    // Each file gets its own request, and its URL is appended when that callback
                    // arrives, so the grid order follows completion, not selection.
                    for (int i = 0; i < mTopSelectList.size(); i++) {
                        uploadImage(new File(mTopSelectList.get(i).getCompressPath()));
                    }
                }
            }
        }
    }

    private void uploadImage(File file) {
        // Sends the file as the multipart field "file" under its own file name.
        BaseOkHttpClient.newBuilder().addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed value only gates success, and the URL is read separately from
                        // the response's "url" node. Storing it in mUrlFiles links it back to the
                        // file for a later removal.
                        String bean = JSONUtils.jsonString2Bean(data, String.class);
                        toast(msg);
                        if (bean != null) {
                            String url = JSONUtils.getNoteJson(data, "url");
                            mImgs.add(url);
                            mUrlFiles.put(url, file);
                            mTopAdapter.setList(mImgs);
                            mTopAdapter.notifyDataSetChanged();
                        } else
                            toast("上传失败！");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
