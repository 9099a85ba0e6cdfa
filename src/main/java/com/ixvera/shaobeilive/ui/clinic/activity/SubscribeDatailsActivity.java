/*
 * Shows one clinic appointment. It fetches the appointment detail by the id passed in the intent
 * and fills the patient section. The intent's operation code (15 to 19) then picks which action
 * panels show and whether the before-surgery and after-surgery records are also fetched by rescue
 * id. Each fetch posts through BaseOkHttpClient and fills views in its success callback. The
 * before-surgery response replaces the shared detail bean that the click handlers read the rescue
 * id from. Buttons either post a surgery decision or a finish request and close the screen on
 * success, or open the operation screens or the chat screen.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.GridImageUrlListAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeDetailBean;
import com.ixvera.shaobeilive.widget.CustomItem;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.video.model.ReferHealthBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/************************
 * 预约详情
 ************************/
public class SubscribeDatailsActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ci_name)
    CustomItem ciName;
    @BindView(R.id.ci_age)
    CustomItem ciAge;
    @BindView(R.id.ci_gender)
    CustomItem ciGender;
    @BindView(R.id.ci_nation)
    CustomItem ciNation;
    @BindView(R.id.ci_card_no)
    CustomItem ciCardNo;
    @BindView(R.id.ci_mobile)
    CustomItem ciMobile;
    @BindView(R.id.ci_family_name)
    CustomItem ciFamilyName;
    @BindView(R.id.ci_family_relation)
    CustomItem ciFamilyRelation;
    @BindView(R.id.ci_family_mobile)
    CustomItem ciFamilyMobile;
    @BindView(R.id.ci_address)
    CustomItem ciAddress;
    @BindView(R.id.tv_base_des)
    TextView tvBaseDes;
    @BindView(R.id.tv_clinic)
    TextView tvClinic;
    @BindView(R.id.rlv_data)
    CustomRecyclerView rlvData;
    @BindView(R.id.tv_preoperative)
    TextView tvPreoperative;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_no_operation)
    TextView tvNoOperation;
    @BindView(R.id.llyt_subscribe)
    LinearLayout llytSubscribe;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    @BindView(R.id.tv_compile_pre)
    TextView tvCompilePre;
    @BindView(R.id.tv_finsh_operation)
    TextView tvFinshOperation;
    @BindView(R.id.llyt_have_operation)
    LinearLayout llytHaveOperation;
    @BindView(R.id.llyt_after)
    LinearLayout llytAfter;
    @BindView(R.id.edt_dosage)
    TextView edtDosage;
    @BindView(R.id.edt_injection)
    TextView edtInjection;
    @BindView(R.id.edt_other_conditions)
    TextView edtOtherConditions;
    @BindView(R.id.edt_ache1)
    TextView edtAche1;
    @BindView(R.id.edt_ache2)
    TextView edtAche2;
    @BindView(R.id.edt_ache3)
    TextView edtAche3;
    @BindView(R.id.edt_ache4)
    TextView edtAche4;
    @BindView(R.id.tv_archos2)
    TextView tvArchos2;
    @BindView(R.id.edt_hyperemia)
    TextView edtHyperemia;
    @BindView(R.id.edt_ulceration)
    TextView edtUlceration;
    @BindView(R.id.edt_haemorrhoids)
    TextView edtHaemorrhoids;
    @BindView(R.id.tv_hemafecia)
    TextView tvHemafecia;
    @BindView(R.id.tv_preoperative2)
    TextView tvPreoperative2;
    @BindView(R.id.tv_operation2)
    TextView tvOperation2;
    @BindView(R.id.tv_operation_finish)
    TextView tvOperationFinish;
    @BindView(R.id.rlv_one)
    CustomRecyclerView rlvOne;
    @BindView(R.id.tv_belly)
    TextView tvBelly;
    @BindView(R.id.rlv_two)
    CustomRecyclerView rlvTwo;
    @BindView(R.id.tv_archos)
    TextView tvArchos;
    @BindView(R.id.tv_hyperemia)
    TextView tvHyperemia;
    @BindView(R.id.tv_ulceration)
    TextView tvUlceration;
    @BindView(R.id.rlv_three)
    CustomRecyclerView rlvThree;
    @BindView(R.id.tv_hematochezia)
    TextView tvHematochezia;
    @BindView(R.id.tv_cure)
    TextView tvCure;
    @BindView(R.id.tv_excellent)
    TextView tvExcellent;
    @BindView(R.id.rlv_four)
    CustomRecyclerView rlvFour;
    @BindView(R.id.tv_effective)
    TextView tvEffective;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.llyt_operation)
    RelativeLayout llytOperation;
    @BindView(R.id.tv_add_operation)
    TextView tvAddOperation;
    @BindView(R.id.tv_lecturer2)
    TextView tvLecturer2;
    @BindView(R.id.rllyt_preoperative)
    RelativeLayout rllytPreoperative;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_cacation)
    TextView tvCacation;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_hebdomad)
    TextView tvHebdomad;
    @BindView(R.id.tv_strength)
    TextView tvStrength;
    @BindView(R.id.tv_mucosa)
    TextView tvMucosa;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_anus)
    TextView tvAnus;
    @BindView(R.id.tv_rectum)
    TextView tvRectum;
    @BindView(R.id.tv_ulceration2)
    TextView tvUlceration2;
    @BindView(R.id.tv_bloodstain)
    TextView tvBloodstain;
    @BindView(R.id.tv_phlogosis)
    TextView tvPhlogosis;
    @BindView(R.id.tv_varicosity)
    TextView tvVaricosity;
    @BindView(R.id.tv_thrombus)
    TextView tvThrombus;
    @BindView(R.id.tv_postoperation)
    TextView tvPostoperation;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_injection)
    TextView tvInjection;

    /**
     * mId is the appointment id from the "data_key" extra (0 if absent), sent by loadData and
     * setOperationInfo. operation is the state code from the "operation" extra (20 if absent) that
     * resetView branches on. mRescue_id copies the rescue id from the first detail response.
     */
    private int mId, operation, mRescue_id;
    private List<String> mImgs = new ArrayList<>();
    private GridImageUrlListAdapter mTopAdapter;
    private Intent intent;
    /**
     * Starts as the appointment detail from loadData, then is replaced by the before-surgery
     * record when loadBfData succeeds. The click handlers read getRescue_id from whichever bean is
     * current, so they need the first response to have arrived.
     */
    private SubscribeDetailBean mSubscribeDetailBean;
    /**
     * After-surgery record, filled only on the operation 19 path through loadAfData.
     */
    private SubscribeDetailBean mSubscribeDetailBeanAF;
    /**
     * Parsed from the same JSON as the detail bean and handed to the chat screen; it stays null
     * until loadData succeeds.
     */
    private ReferHealthBean mChatBean;

    /**
     * Adapters and lists for the four after-surgery image grids; setupAFView replaces each list
     * with the one from the bean.
     */
    private GridImageUrlListAdapter mOneAdapter;
    private List<String> mOneImgs = new ArrayList<>();
    private GridImageUrlListAdapter mTwoAdapter;
    private List<String> mTwoImgs = new ArrayList<>();
    private GridImageUrlListAdapter mThreeAdapter;
    private List<String> mThreeImgs = new ArrayList<>();
    private GridImageUrlListAdapter mFourAdapter;
    private List<String> mFourImgs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_darails;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityManagerUtils.addOneActivity(this);
        intent = getIntent();
        mId = intent.getIntExtra("data_key", 0);
        // With no "operation" extra the code is 20, which matches no branch in resetView, so only
        // the patient section is filled.
        operation = intent.getIntExtra("operation", 20);
        loadData();
    }

    private void loadData() {
        // The loading dialog shown here is dismissed in every one of the three callback outcomes:
        // success, server error and network failure.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_SUBSCRIBE_DETAIL)
                .addParam("id", mId)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e("ssssssssssss", data);
                // The same response text is parsed twice, into the detail bean for the page and
                // into the chat bean for the chat button.
                mSubscribeDetailBean = JSONUtils.jsonString2Bean(data, SubscribeDetailBean.class);
                mChatBean = JSONUtils.jsonString2Bean(data, ReferHealthBean.class);
                resetView(mSubscribeDetailBean);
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
     * Fetches the before-surgery record for the current detail bean's rescue id, sent as a string.
     * It shows no loading dialog and ignores network failure. On success the result replaces
     * mSubscribeDetailBean and fills the before-surgery section through preoperative.
     */
    private void loadBfData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_OPERATION_BF_DETAIL)
                .addParam("rescue_id", mSubscribeDetailBean.getRescue_id() + "")
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e("ssssssssssss", data);
                mSubscribeDetailBean = JSONUtils.jsonString2Bean(data, SubscribeDetailBean.class);
                preoperative(mSubscribeDetailBean);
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

    /**
     * Makes the after-surgery section visible and copies its text fields. Each of the four image
     * grids gets a fresh 4-column layout manager and adapter on every call, then its image list
     * from the bean.
     */
    private void setupAFView(SubscribeDetailBean bean) {
        llytAfter.setVisibility(View.VISIBLE);
        edtDosage.setText(bean.getDosage());
        edtInjection.setText(bean.getInjection());
        edtOtherConditions.setText(bean.getOther_conditions());
        edtAche1.setText(bean.getAche1());
        edtAche2.setText(bean.getAche2());
        edtAche3.setText(bean.getAche3());
        edtAche4.setText(bean.getAche4());
        tvArchos.setText(bean.getArchos_text());
        edtHyperemia.setText(bean.getHyperemia_text());
        edtUlceration.setText(bean.getUlceration_text());
        edtHaemorrhoids.setText(bean.getHaemorrhoids_text());
        tvHematochezia.setText(bean.getHematochezia_text());
        tvBelly.setText(bean.getBelly_text());
        tvCure.setText(bean.getCure_text());
        tvExcellent.setText(bean.getExcellent_text());
        tvEffective.setText(bean.getEffective_text());
        tvInvalid.setText(bean.getInvalid_text());

        // Returning false from canScrollVertically stops this grid from scrolling vertically on
        // its own; the other grids in this class do the same.
        GridLayoutManager oneManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvOne.setLayoutManager(oneManager);
        mOneAdapter = new GridImageUrlListAdapter(mContext);
        rlvOne.setAdapter(mOneAdapter);

        GridLayoutManager twoManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvTwo.setLayoutManager(twoManager);
        mTwoAdapter = new GridImageUrlListAdapter(mContext);
        rlvTwo.setAdapter(mTwoAdapter);

        GridLayoutManager threeManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvThree.setLayoutManager(threeManager);
        mThreeAdapter = new GridImageUrlListAdapter(mContext);
        rlvThree.setAdapter(mThreeAdapter);

        GridLayoutManager fourManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvFour.setLayoutManager(fourManager);
        mFourAdapter = new GridImageUrlListAdapter(mContext);
        rlvFour.setAdapter(mFourAdapter);
        // Each list is given to its adapter and followed by notifyDataSetChanged so the grid
        // redraws with the new images.
        mOneImgs = bean.getOne_images();
        mOneAdapter.setList(mOneImgs);
        mOneAdapter.notifyDataSetChanged();
        mTwoImgs = bean.getTwo_images();
        mTwoAdapter.setList(mTwoImgs);
        mTwoAdapter.notifyDataSetChanged();
        mThreeImgs = bean.getThree_images();
        mThreeAdapter.setList(mThreeImgs);
        mThreeAdapter.notifyDataSetChanged();
        mFourImgs = bean.getFour_images();
        mFourAdapter.setList(mFourImgs);
        mFourAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the before-surgery text fields and the top image grid from the record fetched by
     * loadBfData.
     */
    private void preoperative(SubscribeDetailBean bean) {
        // The internal pile value gets the suffix 度, so a value of 2 shows as "2度".
        tvIntegral.setText(bean.getInternal_pile_text() + "度");
        tvVaricosity.setText(bean.getVaricosity_text() + "");
        tvThrombus.setText(bean.getThrombus_text() + "");
        tvPhlogosis.setText(bean.getPhlogosis_text() + "");
        tvHyperemia.setText(bean.getHyperemia_text() + "");
        tvUlceration.setText(bean.getUlceration_text() + "");
        tvRectum.setText(bean.getRectum_text() + "");
        tvBloodstain.setText(bean.getBloodstain_text() + "");
        tvAbnormal.setText(bean.getAbnormal() + "");
        // The bean's image list replaces mImgs. It is given to a new adapter before setAdapter, so
        // the grid first draws with these images.
        mImgs = bean.getImages();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvData.setLayoutManager(layoutManager);
        mTopAdapter = new GridImageUrlListAdapter(mContext);
        mTopAdapter.setList(mImgs);
        rlvData.setAdapter(mTopAdapter);
    }

    /**
     * Fetches the after-surgery record for the current rescue id and, on success, stores it in
     * mSubscribeDetailBeanAF and shows it through setupAFView. Unlike loadBfData, this leaves
     * mSubscribeDetailBean unchanged.
     */
    private void loadAfData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_OPERATION_AF_DETAIL)
                .addParam("rescue_id", mSubscribeDetailBean.getRescue_id() + "")
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e("ssssssssssss", data);
                mSubscribeDetailBeanAF = JSONUtils.jsonString2Bean(data, SubscribeDetailBean.class);
                setupAFView(mSubscribeDetailBeanAF);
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
     * Fills the patient section from the first detail response, then sets panel visibility and
     * starts the extra fetches according to the operation code.
     */
    private void resetView(SubscribeDetailBean bean) {
        ImageUtils.getPic(bean.getAvatar(), civAvatar, mContext);
        ciName.setCenterTxt(bean.getRealname());
        ciAge.setCenterTxt(bean.getAge() + "");
        // Only gender 1 maps to 男; every other value, 0 included, maps to 女.
        ciGender.setCenterTxt(bean.getGender() == 1 ? "男" : "女");
        ciNation.setCenterTxt(bean.getNation());
        ciCardNo.setCenterTxt(bean.getCard_no());
        ciMobile.setCenterTxt(bean.getMobile());
        ciFamilyName.setCenterTxt(bean.getFamily_name());
        ciFamilyRelation.setCenterTxt(bean.getRelation());
        ciFamilyMobile.setCenterTxt(bean.getFamily_mobile());
        ciAddress.setCenterTxt(bean.getAddress());
        tvBaseDes.setText(bean.getDescribe());
        mRescue_id = bean.getRescue_id();
        // Code 15 shows the surgery decision buttons only when need_operation is 0; for example,
        // need_operation 1 hides them.
        if (operation == 15) {
            llytSubscribe.setVisibility(bean.getNeed_operation() == 0 ? View.VISIBLE : View.GONE);
        } else if (operation == 16) {
            llytSubscribe.setVisibility(View.GONE);
            llytHaveOperation.setVisibility(View.GONE);
            tvAddOperation.setVisibility(View.VISIBLE);
            llytOperation.setVisibility(View.VISIBLE);
        } else if (operation == 17) {
            loadBfData();
            llytSubscribe.setVisibility(View.GONE);
            llytHaveOperation.setVisibility(View.VISIBLE);
        } else if (operation == 18) {
            loadBfData();
            tvFinshOperation.setText("添加术后数据");
            llytSubscribe.setVisibility(View.GONE);
            llytOperation.setVisibility(View.GONE);
            llytHaveOperation.setVisibility(View.VISIBLE);
            tvFinshOperation.setVisibility(View.VISIBLE);
        } else if (operation == 19) {
            loadBfData();
            loadAfData();
            tvFinshOperation.setText("编辑术后数据");
            llytSubscribe.setVisibility(View.GONE);
            llytOperation.setVisibility(View.GONE);
            llytHaveOperation.setVisibility(View.VISIBLE);
            tvFinshOperation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * iv_right is bound here but has no field. It opens the chat with the patient.
     */
    @OnClick({R.id.rl_back, R.id.tv_operation, R.id.iv_right, R.id.tv_no_operation, R.id.tv_compile_pre, R.id.tv_operation_finish, R.id.tv_finsh_operation, R.id.tv_add_operation})
    public void onViewClicked(View view) {
        // The handlers that read mSubscribeDetailBean need loadData to have succeeded first.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // mChatBean is null until the detail request succeeds.
            case R.id.iv_right:
                Bundle chat = new Bundle();
                chat.putSerializable("data_key", mChatBean);
                MyApplication.openActivity(mContext, EmChatActivity.class, chat);
                break;
            // tv_operation posts status 1 and tv_no_operation posts status 2 for the appointment
            // id.
            case R.id.tv_operation:
                setOperationInfo(1);
                break;
            case R.id.tv_no_operation:
                setOperationInfo(2);
                break;
            // Same screen and rescue id as tv_add_operation; the only difference is the extra
            // "pre" string.
            case R.id.tv_compile_pre:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("data_key", mSubscribeDetailBean.getRescue_id());
                bundle2.putString("pre", "data_key");
                MyApplication.openActivity(mContext, OperationActivity.class, bundle2);
                break;
            case R.id.tv_finsh_operation:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("data_key", mSubscribeDetailBean.getRescue_id());
                // "pre" is added only in state 19, the state that fetches the after-surgery record
                // and labels this button for editing.
                if (operation==19) bundle3.putString("pre", "data_key");
                MyApplication.openActivity(mContext, FinishOperationActivity.class, bundle3);
                break;
            case R.id.tv_add_operation:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_key", mSubscribeDetailBean.getRescue_id());
                MyApplication.openActivity(mContext, OperationActivity.class, bundle);
                break;
            case R.id.tv_operation_finish:
                finishoperation();
                break;

        }
    }

    /**
     * Posts the rescue id as an int. On success it shows the server message and closes this
     * screen. On error only the message is shown, and on network failure only the dialog is
     * dismissed.
     */
    private void finishoperation() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_FINISH_OPERATION)
                .addParam("rescue_id", mSubscribeDetailBean.getRescue_id())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                finish();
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
     * Posts the surgery decision for the appointment id. The status comes from the tapped button,
     * 1 or 2. On success it shows the server message and closes the screen.
     */
    private void setOperationInfo(int status) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_NEED_OPERATION)
                .addParam("id", mId)
                .addParam("status", status)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                mContext.finish();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so every field annotated with
        // @BindView is null before this call.
        ButterKnife.bind(this);
    }
}
