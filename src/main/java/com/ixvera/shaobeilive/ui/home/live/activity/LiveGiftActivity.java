/*
 * Loads the gifts for the live session named by the "live_id" intent extra, shows them in a
 * five-column grid, and lets the user pick a gift, a count and a recipient before posting the
 * gift. initData builds the grid first and then requests the gift data. The response fills the
 * recipient header, the points line and the grid. The recipient id comes from that response or
 * from the LiveGiftCollectActivity result (request 1001), the gift id from a grid tap, and the
 * count from the plus and minus buttons. onGiftSend posts only once both ids are set, and closes
 * the screen on success.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.live.adapter.LiveGiftAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.DoctorBean;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveGiftBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class LiveGiftActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<LiveGiftBean.GiftDataBean> {

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_garde)
    TextView tvGarde;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_gift_centre)
    TextView tvGiftCentre;
    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.llyt_member)
    LinearLayout llytMember;

    private LiveGiftAdapter mLiveGiftAdapter;
    /**
     * Starts at 1 and is sent as gift_num; only the minus branch limits it.
     */
    private int mGiftNum = 1;
    /**
     * Recipient user id as text; stays null until the response names a doctor other than the
     * current user or a member is picked, and onGiftSend refuses to post while it is empty.
     */
    private String mGatherId;
    /**
     * Set only by onItemClick, so it stays null until a gift is tapped.
     */
    private String mGiftId;

    /**
     * Reads the extra on every call; a missing extra gives 0, and that 0 is sent as is in both
     * requests.
     */
    private int getLiveId() {
        return getIntent().getIntExtra("live_id", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter must exist before the request starts, because onSuccess calls refreshList on
        // it.
        initRecyclerView();
        getGiftData();
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        rlvLayout.setLayoutManager(manager);
        mLiveGiftAdapter = new LiveGiftAdapter(mContext);
        rlvLayout.setAdapter(mLiveGiftAdapter);
        mLiveGiftAdapter.setOnItemClickListener(this);
    }

    private void getGiftData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_GIFT)
                .addParam("id", getLiveId()).form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            // A transport failure shows a generic network message; onError shows the server's
            // text.
            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(String code, String data, String msg) {
                LiveGiftBean bean = JSONUtils.jsonString2Bean(data, LiveGiftBean.class);
                if (bean != null) {
                    // Compares the stored uid with the doctor's user_id turned into text. If they
                    // match, the header is hidden and mGatherId is left unset, so a recipient must
                    // be picked on the member screen before sending.
                    if (MyApplication.mPreferenceProvider.getUId().equals("" + bean.getDoctor().getUser_id())) {
                        llytMember.setVisibility(View.GONE);
                    } else {
                        mGatherId = "" + bean.getDoctor().getUser_id();
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getDoctor().getAvatar()), civAvatar, mContext, R.mipmap.ic_null_header);
                        if (!StringUtils.isEmpty(bean.getDoctor().getNickname())) {
                            tvNickName.setText("" + bean.getDoctor().getNickname());
                        }
                        // These three checks pick the subtitle. Both present gives "hospital
                        // division" joined by a space, and one alone shows just that one. With
                        // neither, the text is left as it was.
                        if (!StringUtils.isEmpty(bean.getDoctor().getHospital()) && !StringUtils.isEmpty(bean.getDoctor().getDivision())) {
                            tvContent.setText(bean.getDoctor().getHospital() + " " + bean.getDoctor().getDivision());
                        }
                        if (!StringUtils.isEmpty(bean.getDoctor().getHospital()) && StringUtils.isEmpty(bean.getDoctor().getDivision())) {
                            tvContent.setText(bean.getDoctor().getHospital());
                        }
                        if (StringUtils.isEmpty(bean.getDoctor().getHospital()) && !StringUtils.isEmpty(bean.getDoctor().getDivision())) {
                            tvContent.setText(bean.getDoctor().getDivision());
                        }
                        tvGarde.setText("VIP" + bean.getDoctor().getLevel());
                    }
                    // Shown in both branches, even when the recipient header is hidden.
                    tvIntegral.setText("当前积分：" + bean.getScore());
                    List<LiveGiftBean.GiftDataBean> list = bean.getData();
                    // An empty list skips refreshList, so the adapter keeps whatever it already
                    // held.
                    if (list.size() > 0) {
                        mLiveGiftAdapter.refreshList(list);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_gift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_gift_member, R.id.tv_recharge, R.id.tv_gift_del, R.id.tv_gift_add, R.id.tv_gift_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_gift_member:
                Bundle bundle = new Bundle();
                bundle.putInt("live_id", getLiveId());
                // Request code 1001 is the one onActivityResult matches to read the chosen member.
                MyApplication.openActivityForResult(mContext, LiveGiftCollectActivity.class, bundle, 1001);
                break;
            case R.id.tv_recharge:
                break;
            case R.id.tv_gift_del:
                // The gift count never goes below one
                if (mGiftNum == 1) {
                    // Returning here also skips the label update, which is not needed because the
                    // count did not change.
                    return;
                } else if (mGiftNum > 1) {
                    mGiftNum--;
                }
                tvGiftCentre.setText("" + mGiftNum);
                break;
            case R.id.tv_gift_add:
                // For example, a count of 3 becomes 4 and the label shows "4".
                mGiftNum++;
                tvGiftCentre.setText("" + mGiftNum);
                break;
            case R.id.tv_gift_send:
                onGiftSend();
                break;
        }
    }

    private void onGiftSend() {
        // The recipient is checked before the gift, so with neither set only the recipient prompt
        // appears.
        if (StringUtils.isEmpty(mGatherId)) {
            toast("请选择礼物收取人");
            return;
        }
        if (StringUtils.isEmpty(mGiftId)) {
            toast("请选择礼物");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_GIFT_GATHER)
                .addParam("gather_id", mGatherId)
                .addParam("gift_id", mGiftId)
                .addParam("gift_num", mGiftNum)
                .addParam("live_id", getLiveId()).form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(String code, String data, String msg) {
                // On success the server message is shown and the screen closes; onError keeps it
                // open so the user can send again.
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, LiveGiftBean.GiftDataBean bean) {
        // Clears every item and then marks the tapped one, so at most one gift is selected; the
        // full notify redraws the grid.
        List<LiveGiftBean.GiftDataBean> list = mLiveGiftAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        list.get(position).setSelect(true);
        mLiveGiftAdapter.notifyDataSetChanged();
        // Stored as text to match the other string parameters.
        mGiftId = "" + bean.getId();
    }

    @Override
    public void onItemLongClick(View view, int position, LiveGiftBean.GiftDataBean bean) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 is handled; a cancelled pick leaves the current
        // recipient unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // mGatherId is taken from this int extra, not from the bean; a missing extra
                // becomes "0".
                int gatherId = data.getIntExtra("gather_id", 0);
                DoctorBean bean = (DoctorBean) data.getSerializableExtra("bean");
                mGatherId = "" + gatherId;
                if (bean != null) {
                    // Shows the header again, since the response may have hidden it when the
                    // doctor was the current user.
                    llytMember.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), civAvatar, mContext, R.mipmap.ic_null_header);
                    if (!StringUtils.isEmpty(bean.getNickname())) {
                        tvNickName.setText("" + bean.getNickname());
                    }
                    if (!StringUtils.isEmpty(bean.getHospital()) && !StringUtils.isEmpty(bean.getDivision())) {
                        tvContent.setText(bean.getHospital() + " " + bean.getDivision());
                    }
                    if (!StringUtils.isEmpty(bean.getHospital()) && StringUtils.isEmpty(bean.getDivision())) {
                        tvContent.setText(bean.getHospital());
                    }
                    if (StringUtils.isEmpty(bean.getHospital()) && !StringUtils.isEmpty(bean.getDivision())) {
                        tvContent.setText(bean.getDivision());
                    }
                    tvGarde.setText("VIP" + bean.getLevel());
                }
            }
        }
    }
}
