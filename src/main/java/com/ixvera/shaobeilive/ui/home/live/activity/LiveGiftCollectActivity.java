/*
 * Lets the user choose one person in a live room to receive a gift, then hands that choice back to
 * the screen that launched it. On start it sets up three lists and posts the live id to fetch the
 * room's members. The first host fills the header card, and the honored guests fill the first
 * list. Selection is shared state: isSelect marks the host card, each row's doctor bean carries
 * its own select flag, and mId keeps the chosen user id. Submitting puts gather_id and the chosen
 * DoctorBean into the result intent and finishes.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.ixvera.shaobeilive.ui.home.live.adapter.LiveGiftCollectAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.DoctorBean;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveUserBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class LiveGiftCollectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_garde)
    TextView tvGarde;
    @BindView(R.id.llyt_name)
    LinearLayout llytName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlv_honored)
    CustomRecyclerView rlvHonored;
    @BindView(R.id.rlv_honored_rest)
    CustomRecyclerView rlvHonoredRest;
    @BindView(R.id.tv_audience)
    TextView tvAudience;
    @BindView(R.id.rlv_audience)
    CustomRecyclerView rlvAudience;
    @BindView(R.id.rllt_layout)
    RelativeLayout rlltLayout;
    @BindView(R.id.llyt_honored_guest)
    LinearLayout llytHonoredGuest;
    @BindView(R.id.llyt_rest_area)
    LinearLayout llytRestArea;
    @BindView(R.id.llyt_audience)
    LinearLayout llytAudience;


    /**
     * One adapter per list, and all three start empty. onRefresh reads the lists of all three, so
     * they must exist before any click or refresh; initRecyclerView runs before the request for
     * this reason.
     */
    private LiveGiftCollectAdapter mHonoredListAdpater;
    private LiveGiftCollectAdapter mHonoredRestListAdpater;
    private LiveGiftCollectAdapter mAudienceListAdpater;
    /**
     * Hosts from the last successful response. Only entry 0 is ever used. It stays null until a
     * response with hosts arrives, yet the click handlers index it directly.
     */
    private List<LiveUserBean.CompereBean> mCompere;
    /**
     * True when the host card is the chosen recipient. False when the choice, if there is one,
     * lies in a list row.
     */
    private boolean isSelect = false;
    /**
     * User id of the most recently chosen person, returned as gather_id. It is never reset when a
     * choice is cleared, so whether anything is selected is judged from the bean found at submit
     * time.
     */
    private int mId;


    /**
     * Reads the room id from the launching intent, falling back to 0 when the live_id extra is
     * absent.
     */
    private int getLiveId() {
        return getIntent().getIntExtra("live_id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_gift_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method through the generated
        // LiveGiftCollectActivity_ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择礼物接收人");
        // The adapters must exist before the request is sent, because the success callback pushes
        // the honored list into mHonoredListAdpater.
        initRecyclerView();
        getAudienceListData();
    }

    private void initRecyclerView() {
        //荣誉嘉宾列表
        LinearLayoutManager honoredManager = new LinearLayoutManager(mContext);
        rlvHonored.setLayoutManager(honoredManager);
        mHonoredListAdpater = new LiveGiftCollectAdapter(mContext);
        rlvHonored.setAdapter(mHonoredListAdpater);
        mHonoredListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View view, int position, LiveUserBean.CompereBean itemData) {
                // Tapping a row that is already marked calls onRefresh, which clears every row
                // flag, so the row ends up unmarked and isSelect is left as it was. Tapping an
                // unmarked row first deselects the host and clears all flags, then marks this row
                // and stores its user id. At most one selection is left across the host card and
                // all lists.
                if (itemData.getDoctor().isSelect()) {
                    onRefresh();
                } else {
                    isSelect = false;
                    onRefresh();
                    mId = itemData.getUser_id();
                    LiveUserBean.CompereBean honored = mHonoredListAdpater.getItem(position);
                    // The flag is set after onRefresh because onRefresh clears every flag,
                    // including this row's.
                    honored.getDoctor().setSelect(true);
                }
                // Redraws only the tapped row. The rows cleared elsewhere were already redrawn by
                // onRefresh's notifyDataSetChanged calls.
                mHonoredListAdpater.notifyItemChanged(position);
            }

            @Override
            public void onItemLongClick(View view, int position, LiveUserBean.CompereBean itemData) {

            }
        });

        //荣誉嘉宾列表(休息区)
        LinearLayoutManager honoredResttManager = new LinearLayoutManager(mContext);
        rlvHonoredRest.setLayoutManager(honoredResttManager);
        mHonoredRestListAdpater = new LiveGiftCollectAdapter(mContext);
        rlvHonoredRest.setAdapter(mHonoredRestListAdpater);
        mHonoredRestListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View view, int position, LiveUserBean.CompereBean itemData) {
                // Same toggle as the honored list, applied to the rest-area list.
                if (itemData.getDoctor().isSelect()) {
                    onRefresh();
                } else {
                    isSelect = false;
                    onRefresh();
                    mId = itemData.getUser_id();
                    LiveUserBean.CompereBean honoredRest = mHonoredRestListAdpater.getItem(position);
                    honoredRest.getDoctor().setSelect(true);
                }
                mHonoredRestListAdpater.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, LiveUserBean.CompereBean itemData) {

            }
        });

        //其他用户列表
        LinearLayoutManager audienceManager = new LinearLayoutManager(mContext);
        rlvAudience.setLayoutManager(audienceManager);
        mAudienceListAdpater = new LiveGiftCollectAdapter(mContext);
        rlvAudience.setAdapter(mAudienceListAdpater);
        mAudienceListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View view, int position, LiveUserBean.CompereBean itemData) {
                // Same toggle as the honored list, applied to the audience list. Marking a row
                // here also clears marks in the other two lists through onRefresh.
                if (itemData.getDoctor().isSelect()) {
                    onRefresh();
                } else {
                    isSelect = false;
                    onRefresh();
                    mId = itemData.getUser_id();
                    LiveUserBean.CompereBean audience = mAudienceListAdpater.getItem(position);
                    audience.getDoctor().setSelect(true);
                }
                mAudienceListAdpater.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, LiveUserBean.CompereBean itemData) {

            }
        });
    }

    /**
     * 直播间列表
     */
    private void getAudienceListData() {
        // Posts the room id as a form field. Server errors show their message as a toast, and I/O
        // failures reach onFailure, which does nothing.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_VIDEO_LIST)
                .addParam("id", getLiveId())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // A null result leaves the screen unchanged.
                        LiveUserBean bean = JSONUtils.jsonString2Bean(data, LiveUserBean.class);
                        if (bean != null) {
                            //主持人
                            mCompere = bean.getCompere();
                            // Everything below, including the honored guests, is filled only when
                            // at least one host exists.
                            if (mCompere != null && mCompere.size() > 0) {
                                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mCompere.get(0).getDoctor().getAvatar()), civAvatar, mContext, R.mipmap.ic_null_header);
                                //姓名
                                if (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getNickname())) {
                                    tvNickName.setText("" + mCompere.get(0).getDoctor().getNickname());
                                }
                                //内容
                                if ((!StringUtils.isEmpty(mCompere.get(0).getDoctor().getDivision())
                                        && (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getRank()))
                                        && (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getHospital())))) {
                                    // Joins division, rank and hospital with two spaces, leaving
                                    // out empty parts. For example, empty division, rank "A" and
                                    // hospital "B" give "A  B". Three combinations are not covered
                                    // and leave tvContent unchanged: rank only, division plus
                                    // hospital, and all three empty.
                                    tvContent.setText(mCompere.get(0).getDoctor().getDivision() + "  " + mCompere.get(0).getDoctor().getRank() + "  " + mCompere.get(0).getDoctor().getHospital());
                                } else if ((StringUtils.isEmpty(mCompere.get(0).getDoctor().getDivision())
                                        && (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getRank()))
                                        && (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getHospital())))) {
                                    tvContent.setText(mCompere.get(0).getDoctor().getRank() + "  " + mCompere.get(0).getDoctor().getHospital());
                                } else if ((StringUtils.isEmpty(mCompere.get(0).getDoctor().getDivision())
                                        && (StringUtils.isEmpty(mCompere.get(0).getDoctor().getRank()))
                                        && (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getHospital())))) {
                                    tvContent.setText(mCompere.get(0).getDoctor().getHospital());
                                } else if ((!StringUtils.isEmpty(mCompere.get(0).getDoctor().getDivision())
                                        && (!StringUtils.isEmpty(mCompere.get(0).getDoctor().getRank()))
                                        && (StringUtils.isEmpty(mCompere.get(0).getDoctor().getHospital())))) {
                                    tvContent.setText(mCompere.get(0).getDoctor().getDivision() + "  " + mCompere.get(0).getDoctor().getRank());
                                } else if ((!StringUtils.isEmpty(mCompere.get(0).getDoctor().getDivision())
                                        && (StringUtils.isEmpty(mCompere.get(0).getDoctor().getRank()))
                                        && (StringUtils.isEmpty(mCompere.get(0).getDoctor().getHospital())))) {
                                    tvContent.setText(mCompere.get(0).getDoctor().getDivision());
                                }
                                //等级
                                if (mCompere.get(0).getDoctor().getLevel() == 0) {
                                    tvGarde.setVisibility(View.GONE);
                                } else {
                                    tvGarde.setText("VIP" + mCompere.get(0).getDoctor().getLevel());
                                }

                                // Compares the stored user id string with the host id turned into
                                // a string. The host viewing their own room gets no selection tick
                                // on the host card.
                                if (MyApplication.mPreferenceProvider.getUId().equals(mCompere.get(0).getUser_id() + "")) {
                                    ivSelect.setVisibility(View.GONE);
                                } else {
                                    ivSelect.setVisibility(View.VISIBLE);
                                }


                                //荣誉嘉宾
                                if (bean.getHonored().size() > 0) {
                                    llytHonoredGuest.setVisibility(View.VISIBLE);
                                    mHonoredListAdpater.refreshList(bean.getHonored());
                                } else {
                                    llytHonoredGuest.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Reached through the debounced listeners set up by the binding class.
     */
    @OnClick({R.id.rllt_layout, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //主持人选择
            case R.id.rllt_layout:
                // For anyone other than the host, a tap toggles isSelect. Selecting also stores
                // the host's id in mId. onRefresh then draws the tick and clears every row flag,
                // so choosing the host cancels any row choice. The host tapping their own card
                // only gets a toast. With no host loaded the tap does nothing.
                if (mCompere == null || mCompere.isEmpty()) {
                    break;
                }
                if (!MyApplication.mPreferenceProvider.getUId().equals(mCompere.get(0).getUser_id() + "")) {
                    if (isSelect) {
                        isSelect = false;
                    } else {
                        isSelect = true;
                        mId = mCompere.get(0).getUser_id();
                    }
                    onRefresh();
                } else {
                    toast("自己不能给自己送礼物，请选择其他人员");
                }
                break;
            //取消
            case R.id.tv_cancel:
                finish();
                break;
            //确定
            case R.id.tv_submit:
                // Finds the recipient. If isSelect is set, it uses the host's doctor bean.
                // Otherwise it scans only the honored list for flagged rows, and the last flagged
                // row wins. Choosing oneself stops with a toast before any result is set.
                DoctorBean doctorBean = null;
                if (isSelect) {
                    doctorBean = mCompere.get(0).getDoctor();
                    if (MyApplication.mPreferenceProvider.getUId().equals(mCompere.get(0).getUser_id() + "")) {
                        toast("自己不能给自己送礼物，请选择其他人员");
                        return;
                    }
                } else {
                    List<LiveUserBean.CompereBean> mHonored = mHonoredListAdpater.getList();
                    for (int i = 0; i < mHonored.size(); i++) {
                        if (mHonored.get(i).getDoctor().isSelect()) {
                            doctorBean = mHonored.get(i).getDoctor();
                            if (MyApplication.mPreferenceProvider.getUId().equals(mHonored.get(i).getUser_id() + "")) {
                                toast("自己不能给自己送礼物，请选择其他人员");
                                return;
                            }
                        }
                    }
                }
                // A null bean means nothing is chosen, so the user is prompted and the screen
                // stays open.
                if (doctorBean == null) {
                    toast("请选择礼物收取人");
                } else {
                    Intent intentAll = new Intent();
                    // Returns mId as gather_id and the chosen DoctorBean as a Serializable under
                    // "bean", with RESULT_OK.
                    intentAll.putExtra("gather_id", mId);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("bean", doctorBean);
                    intentAll.putExtras(mBundle);
                    setResult(RESULT_OK, intentAll);
                    finish();
                }
                break;
        }
    }

    /**
     * Draws the host tick from isSelect and clears the select flag on every row of all three
     * lists, then redraws all of them. Callers that are making a new choice mark it after this
     * call.
     */
    private void onRefresh() {
        if (isSelect) {
            ivSelect.setImageResource(R.mipmap.ic_pitch_on);
        } else {
            ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
        }
        List<LiveUserBean.CompereBean> mAudience = mAudienceListAdpater.getList();
        List<LiveUserBean.CompereBean> mHonored = mHonoredListAdpater.getList();
        List<LiveUserBean.CompereBean> mHonoredRest = mHonoredRestListAdpater.getList();
        for (int i = 0; i < mAudience.size(); i++) {
            mAudience.get(i).getDoctor().setSelect(false);

        }
        for (int i = 0; i < mHonored.size(); i++) {
            mHonored.get(i).getDoctor().setSelect(false);

        }
        for (int i = 0; i < mHonoredRest.size(); i++) {
            mHonoredRest.get(i).getDoctor().setSelect(false);

        }
        mAudienceListAdpater.notifyDataSetChanged();
        mHonoredListAdpater.notifyDataSetChanged();
        mHonoredRestListAdpater.notifyDataSetChanged();
    }
}
