/*
 * Builds the clinic tab from frag_clinic. initView looks up the card views and makes the fragment
 * the click listener of seven entry views. initData posts to CLINIC and fills the card from the
 * answer, and onClick maps each entry id to the screen it opens. The card fields are shared
 * between initView and the network callback, which checks tvName before writing, so an answer that
 * arrives before the views are found is dropped.
 */
package com.ixvera.shaobeilive.ui.clinic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.activity.InquiryActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.MessageActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.NoThingActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.OuterTreatActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.PatientMessageActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.PlanActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.ConsultationActivity;
import com.ixvera.shaobeilive.ui.home.live.bean.DoctorBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * Clinic tab (诊所): the doctor's card from the clinic home (CLINIC answers with its "doctor"),
 * and the entries to the clinic's screens: to-dos, messages, schedule, outside-hospital patients,
 * patient list, inquiries and the consultation centre.
 */
public class ClinicFragment extends LazyBaseFragments implements View.OnClickListener {

    private CircleImageView civAvatar;
    private TextView tvName;
    private TextView tvHospital;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        return inflater.inflate(R.layout.frag_clinic, null);
    }

    @Override
    public void initView() {
        civAvatar = mRootView.findViewById(R.id.civ_avatar);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvHospital = mRootView.findViewById(R.id.tv_hospital);
        // Each id here needs a matching case in onClick, and a view missing from the layout would
        // throw here when the listener is set.
        int[] entries = {R.id.tv_no_thing, R.id.tv_message, R.id.tv_plan, R.id.tv_outer_treat,
                R.id.tv_patient, R.id.tv_inquiry, R.id.tv_consultation};
        for (int id : entries) {
            mRootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Only the doctor object inside the answer is read.
                        DoctorBean doctor = JSONUtils.parserObject(data, "doctor", DoctorBean.class);
                        // No doctor leaves the layout's placeholder text; a null tvName means the
                        // views are not yet found.
                        if (doctor == null || tvName == null) {
                            return;
                        }
                        // ic_no_head is passed as the fallback image.
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(doctor.getAvatar()), civAvatar, mContext, R.mipmap.ic_no_head);
                        tvName.setText(doctor.getNickname() == null ? "" : doctor.getNickname());
                        // Hospital A with division B gives A  B. An empty division gives just A,
                        // and a null hospital with division B gives two spaces then B.
                        String hospital = (doctor.getHospital() == null ? "" : doctor.getHospital())
                                + (StringUtils.isEmpty(doctor.getDivision()) ? "" : "  " + doctor.getDivision());
                        tvHospital.setText(hospital);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors the server reports are shown as a toast with its message.
                        toast(msg);
                    }

                    // Network failures are silent: the card keeps whatever it showed before.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_no_thing:
                MyApplication.openActivity(mContext, NoThingActivity.class);
                break;
            case R.id.tv_message:
                MyApplication.openActivity(mContext, MessageActivity.class);
                break;
            case R.id.tv_plan:
                MyApplication.openActivity(mContext, PlanActivity.class);
                break;
            case R.id.tv_outer_treat:
                MyApplication.openActivity(mContext, OuterTreatActivity.class);
                break;
            case R.id.tv_patient:
                MyApplication.openActivity(mContext, PatientMessageActivity.class);
                break;
            case R.id.tv_inquiry:
                MyApplication.openActivity(mContext, InquiryActivity.class);
                break;
            case R.id.tv_consultation:
                MyApplication.openActivity(mContext, ConsultationActivity.class);
                break;
        }
    }
}
