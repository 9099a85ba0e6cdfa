/*
 * Loads the doctor's QR card once, in initData, by posting a JSON request to MINE_TWO_CODE with
 * loading enabled, and fills the views from the DoctorCodeBean answer. The code path from that
 * answer is kept in mCode, the only state linking the load to sharing. A tap on tvShare builds a
 * share popup whose callback uses mCode for the shared icon. Views come from the @BindView fields,
 * which must be bound before the answer arrives.
 */
package com.ixvera.shaobeilive.ui.clinic.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.clinic.bean.DoctorCodeBean;
import com.ixvera.shaobeilive.ui.home.live.bean.DoctorBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 好友二维码: the doctor's card (avatar, name, rank, hospital) with his QR code, from the same
 * answer as TwoCodeFragment (MINE_TWO_CODE: doctor and code); shared like it.
 */
public class DoctorTwoFragment extends LazyBaseFragments {

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.iv_two_code)
    ImageView ivTwoCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private ShapePopup mShapePopup;
    /**
     * Null until the load succeeds.
     */
    private String mCode;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_doctor_two_code, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getCode();
    }

    private void getCode() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_TWO_CODE)
                .isLoading(true)
                .post()
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String content, String msg) {
                DoctorCodeBean bean = JSONUtils.jsonString2Bean(content, DoctorCodeBean.class);
                // An unparsable answer leaves the card empty and mCode null.
                if (bean == null) {
                    return;
                }
                mCode = bean.getCode();
                // The QR image goes through createPhotoUrl like the avatar, with ic_default_pic as
                // fallback.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mCode), ivTwoCode, mContext, R.mipmap.ic_default_pic);
                DoctorBean doctor = bean.getDoctor();
                // Without a doctor object the QR code still shows; only the card texts stay as the
                // layout has them.
                if (doctor != null) {
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(doctor.getAvatar()), civAvatar, mContext, R.mipmap.ic_no_head);
                    tvNickName.setText(doctor.getNickname() == null ? "" : doctor.getNickname());
                    tvRank.setText(doctor.getRank() == null ? "" : doctor.getRank());
                    tvHospital.setText(doctor.getHospital() == null ? "" : doctor.getHospital());
                }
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

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // A new popup is made on every tap; the previous one is just replaced in the field.
        mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
            @Override
            public void onSuccess(ShareInfoBean shareInfoBean, int type) {
                // The icon is the QR image's URL, or null if the code never loaded.
                shareInfoBean.setIcon(mCode == null ? null : NetUrlUtils.createPhotoUrl(mCode));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail() {

            }
        });
        // Shown at the bottom of the window that holds tvShare, with no offset.
        mShapePopup.showAtLocation(tvShare, Gravity.BOTTOM, 0, 0);
    }
}
