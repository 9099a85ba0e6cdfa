/*
 * Shows a lecturer's avatar, name, hospital with division, and introduction from the
 * LiveDetailBean stored in the arguments under "data_key". Tapping the introduction looks for the
 * doctor id in the cached friend groups held by EaseConstant. It then opens the friend detail
 * screen with mode 2 when the doctor is found and mode 3 when not. Both methods read the bean
 * again from the arguments, so those arguments must be set before the view is created.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.FriendBean;

import java.util.List;

public class InroFragment extends LazyBaseFragments {
    @BindView(R.id.iv_doctor)
    CircleImageView ivDoctor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_infro, null);
    }

    @Override
    public void initView() {

        // Arguments holding "data_key" are required here. Every getter below is called on the
        // converted bean.
        LiveDetailBean data = LiveDetailBean.of(getArguments().getSerializable("data_key"));
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(data.getAvatar()),ivDoctor,mContext);
        tvName.setText(data.getNickname());
        // Hospital and division are joined with a single space.
        tvHospital.setText(data.getHospital() + " " + data.getDivision());
        tvLecturer.setText(data.getIntroduce());
    }



    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_lecturer)
    public void onViewClicked() {

        LiveDetailBean data = LiveDetailBean.of(getArguments().getSerializable("data_key"));

        //判断是否是好友
        int doctorId = data.getDoctor_id();
        boolean isFriend = false;
        // Every friend in every group is scanned without stopping at the first match. Only whether
        // any id matches affects the result.
        for (int i = 0; i < EaseConstant.friendBeans.size(); i++) {
            List<FriendBean.FriendDataBean> friends = EaseConstant.friendBeans.get(i).getData();

            for (int j = 0; j < friends.size(); j++) {
                if (doctorId == friends.get(j).getId()) {
                    isFriend = true;
                }
            }
        }
        // A matched doctor opens the detail screen in mode 2. An unmatched one, including when the
        // friend cache is empty, opens it in mode 3.
        if (isFriend) {
            FriendDetailActivity.toActivity(mContext, data.getDoctor_id(), 2);
        } else {
            FriendDetailActivity.toActivity(mContext, data.getDoctor_id(), 3);
        }

    }
}
