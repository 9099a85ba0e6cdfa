/*
 * Screen that shows one patient's profile and a list of their records, fetched from the server
 * with the patient id passed in by the caller. initData reads the id, starts the profile request,
 * attaches a RecordAdapter to the record list and then starts the record request. Each response
 * fills its part of the screen when it arrives. A single loading dialog is shown by the profile
 * request, and it is dismissed by whichever callback of either request runs first.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.RecordAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.SuffererDeatilBean;
import com.ixvera.shaobeilive.ui.home.bean.RecordBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SuffererDeatilActivity extends BaseActivity {
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_record)
    View viewRecord;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_relation_name)
    TextView tvRelationName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_relation_phone)
    TextView tvRelationPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rlv_record)
    CustomRecyclerView rlvRecord;
    @BindView(R.id.llyt_basic)
    LinearLayout llytBasic;
    @BindView(R.id.llyt_case_history)
    LinearLayout llytCaseHistory;

    /**
     * Read once from the intent extra "id" and sent as patient_id in both requests. A missing
     * extra leaves it null, and the string concatenation then sends the text "null".
     */
    private String mId;

    private RecordAdapter mRecordAdapter;
    /**
     * Starts as an empty list and is replaced by each successful parse, so it can become null when
     * the response cannot be parsed.
     */
    private List<RecordBean> mRecordBean=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sufferer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("患者资料");
        mId=getIntent().getStringExtra("id");
        getData();
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter=new RecordAdapter(mContext);
        rlvRecord.setAdapter(mRecordAdapter);
        recordData();
    }

    /**
     * Opens the loading dialog that every outcome of this request closes: success, server error or
     * network failure.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_PATIENT_INFO).addParam("patient_id", "" + mId).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The "" + prefix turns numbers into text and shows a null field as "null".
                SuffererDeatilBean bean= JSONUtils.jsonString2Bean(data,SuffererDeatilBean.class);
                if (bean==null){
                    return;
                }
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()),ivHead,mContext,R.mipmap.ic_null_header);
                tvName.setText(""+bean.getRealname());
                // Gender 0 shows the female label. Any other value, including unexpected ones,
                // shows the male label.
                if (bean.getGender()==0){
                    tvSex.setText("女");
                }else {
                    tvSex.setText("男");
                }
                tvAge.setText(""+bean.getAge());
                tvNation.setText(""+bean.getNation());
                tvNumber.setText(""+bean.getCard_no());
                tvPhone.setText(""+bean.getMobile());
                tvRelationName.setText(""+bean.getFamily_name());
                // Identity 1 marks the contact as the patient themself. Every other value shows
                // the relative-or-friend label.
                if (1==bean.getIdentity()){
                    tvRelation.setText("患者本人");
                }else {
                    tvRelation.setText("患者亲友");
                }
                tvRelationPhone.setText(""+bean.getFamily_mobile());
                tvAddress.setText(""+bean.getAddress());
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    private void recordData(){
        // Opens no dialog of its own. Its dismiss calls close the one from getData, so the first
        // response of the two requests to arrive closes it.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_RECORD).addParam("patient_id", "" + mId).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                mRecordBean=JSONUtils.jsonString2Beans(data,RecordBean.class);
                // A null or empty result skips refreshList, so the list keeps whatever the adapter
                // already holds.
                if (mRecordBean!=null&&mRecordBean.size()>0){
                    mRecordAdapter.refreshList(mRecordBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

}
