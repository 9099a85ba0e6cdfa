/*
 * Shows who is in a live room: one host card at the top, then three lists for guests, the rest
 * area and the audience. newInstance stores the live id and a type in the arguments, and initView
 * creates the three adapters and the refresh listeners. getAudienceListData posts the live id and
 * fills the card and lists from the parsed LiveUserBean. It runs on initData, on pull-to-refresh,
 * and each time the fragment becomes visible after one load has succeeded. When type is 1, tapping
 * an entry in any list sets up the shared LiveSetPopup for that user and shows it over the host
 * activity.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.adapter.AudienceListAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveUserBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Description:观众列表
 */
public class AudienceListFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_honored)
    CustomRecyclerView rlvHonored;
    @BindView(R.id.tv_audience)
    TextView tvAudience;
    @BindView(R.id.rlv_audience)
    CustomRecyclerView rlvAudience;


    /**
     * These host-card views are filled only from the first compere entry. A later load that has no
     * host hides the card but does not clear these views.
     */
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_garde)
    TextView tvGarde;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.rlv_honored_rest)
    CustomRecyclerView rlvHonoredRest;
    @BindView(R.id.llyt_honored_guest)
    LinearLayout llytHonoredGuest;
    @BindView(R.id.llyt_rest_area)
    LinearLayout llytRestArea;
    @BindView(R.id.llyt_audience)
    LinearLayout llytAudience;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    /**
     * One adapter per list. The guest and rest-area adapters are switched to compere mode in host
     * mode, but the audience adapter never is.
     */
    private AudienceListAdapter mHonoredListAdpater;
    private AudienceListAdapter mHonoredRestListAdpater;
    private AudienceListAdapter mAudienceListAdpater;
    /**
     * Becomes true only after a successful response. Until then, setUserVisibleHint does not
     * reload, so a failed first load never turns on reloads when the fragment becomes visible.
     */
    private boolean isFirst = false;

    /**
     * getArguments() is null unless the arguments were set, for example by newInstance, so calling
     * this without them throws. A missing key reads as 0.
     */
    private int getLiveId() {
        return getArguments().getInt("live_id");
    }

    /**
     * A value of 1 means host mode: list taps open the mute popup and the guest adapters get the
     * compere flag. Any other value leaves the lists read-only.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    public static AudienceListFragment newInstance(int liveId, int type) {
        AudienceListFragment fragment = new AudienceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("live_id", liveId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Passing a null parent means the root's layout_* attributes from the XML are not applied.
        return inflater.inflate(R.layout.frag_audience_list, null);
    }

    @Override
    public void initView() {
        // The adapters are created here. getAudienceListData writes into them, so a response that
        // arrived before this ran would find null adapters.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAudienceListData();

            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The whole list arrives in a single request, so a load-more gesture is closed at
                // once with the "no more data" state.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initRecyclerView() {
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvHonored.setLayoutManager(manager);
        mHonoredListAdpater = new AudienceListAdapter(mContext);
        rlvHonored.setAdapter(mHonoredListAdpater);
        //嘉宾
        mHonoredListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View item, int position, LiveUserBean.CompereBean data) {
                //主播点击
                if (getType() == 1) {
                    // LiveSetPopup.getInstance returns a shared instance for this context. The
                    // user id and label are set on it first, and then it is shown. The cast means
                    // mContext must be a LiveDetailActivity, or the tap throws ClassCastException.
                    LiveSetPopup.getInstance(mContext).setUserId("" + data.getUser_id());
                    LiveSetPopup.getInstance(mContext).setTextView("禁言");
                    LiveSetPopup.getInstance(mContext).showPopWindow(((LiveDetailActivity) mContext).llytRoot, 1);

                }
            }

            @Override
            public void onItemLongClick(View item, int position, LiveUserBean.CompereBean data) {

            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rlvHonoredRest.setLayoutManager(manager1);
        mHonoredRestListAdpater = new AudienceListAdapter(mContext);
        rlvHonoredRest.setAdapter(mHonoredRestListAdpater);
        mHonoredRestListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View item, int position, LiveUserBean.CompereBean data) {
                //主播点击
                if (getType() == 1) {
                    LiveSetPopup.getInstance(mContext).setUserId("" + data.getUser_id());
                    LiveSetPopup.getInstance(mContext).setTextView("禁言");
                    // This is the only list that passes 2 as the last argument; the guest and
                    // audience lists pass 1.
                    LiveSetPopup.getInstance(mContext).showPopWindow(((LiveDetailActivity) mContext).llytRoot, 2);
                }
            }

            @Override
            public void onItemLongClick(View item, int position, LiveUserBean.CompereBean data) {

            }
        });
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        rlvAudience.setLayoutManager(manager2);
        mAudienceListAdpater = new AudienceListAdapter(mContext);
        rlvAudience.setAdapter(mAudienceListAdpater);
        mAudienceListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View item, int position, LiveUserBean.CompereBean data) {
                //主播点击
                if (getType() == 1) {
                    LiveSetPopup.getInstance(mContext).setUserId("" + data.getUser_id());
                    LiveSetPopup.getInstance(mContext).setTextView("禁言");
                    LiveSetPopup.getInstance(mContext).showPopWindow(((LiveDetailActivity) mContext).llytRoot, 1);
                }
            }

            @Override
            public void onItemLongClick(View item, int position, LiveUserBean.CompereBean data) {

            }
        });
    }

    @Override
    public void initData() {
        // The first load. Later loads come from pull-to-refresh and from setUserVisibleHint.
        getAudienceListData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, but only after one load has succeeded, so
        // the first display does not fire a second request alongside initData.
        if (isVisibleToUser && isFirst) {
            getAudienceListData();
        }
    }

    //当前在线观众列表
    private void getAudienceListData() {
        // Sends a form POST with the single field id set to the live id. enqueue runs it off the
        // caller, and the callbacks below update the views.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_VIDEO_LIST)
                .addParam("id", getLiveId())
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                isFirst = true;
                // Ends the pull-to-refresh spinner; onError and onFailure end it as well.
                srfLayout.finishRefresh();
                // If parsing fails and returns null, only the refresh spinner ends, and every view
                // keeps what the previous load showed.
                LiveUserBean userBean = JSONUtils.jsonString2Bean(data, LiveUserBean.class);
                if (userBean != null) {
                    // The card is shown first and hidden again below if there is no host, so one
                    // response always decides its visibility.
                    llytTitle.setVisibility(View.VISIBLE);
                    //主持人信息，一个
                    List<LiveUserBean.CompereBean> compere = userBean.getCompere();
                    if (compere != null && compere.size() > 0) {
                        // Only the first host entry is used, and its doctor must not be null. An
                        // empty avatar still loads the ic_null_header placeholder.
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(compere.get(0).getDoctor().getAvatar()), civAvatar,
                                mContext, R.mipmap.ic_null_header);
                        // An empty nickname leaves the text from the previous load in place
                        // instead of clearing it.
                        if (!StringUtils.isEmpty(compere.get(0).getDoctor().getNickname())) {
                            tvNickName.setText("" + compere.get(0).getDoctor().getNickname());
                        }
                        //简介
                        if (!StringUtils.isEmpty(compere.get(0).getDoctor().getDivision()) && !StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                && !StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {

                            // The first five branches cover fixed patterns of empty and non-empty
                            // parts. Every other pattern falls to the else branch, which joins
                            // whichever parts exist with two spaces and trims the result. For
                            // example, division "D", an empty rank and hospital "H" give "D  H",
                            // and all three empty give "".
                            tvContent.setText(compere.get(0).getDoctor().getDivision() + "  " +
                                    compere.get(0).getDoctor().getRank() + "  " + compere.get(0).getDoctor().getHospital());
                        } else if (StringUtils.isEmpty(compere.get(0).getDoctor().getDivision()) && !StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                && !StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {

                            tvContent.setText(compere.get(0).getDoctor().getRank() + "  " + compere.get(0).getDoctor().getHospital());
                        } else if (StringUtils.isEmpty(compere.get(0).getDoctor().getDivision()) && StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                && !StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {

                            tvContent.setText(compere.get(0).getDoctor().getHospital());
                        } else if (!StringUtils.isEmpty(compere.get(0).getDoctor().getDivision()) && !StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                && StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {

                            tvContent.setText(compere.get(0).getDoctor().getDivision() + "  " + compere.get(0).getDoctor().getRank());
                        } else if (!StringUtils.isEmpty(compere.get(0).getDoctor().getDivision()) && StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                && StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {

                            tvContent.setText(compere.get(0).getDoctor().getDivision());
                        } else {
                            String intro = (StringUtils.isEmpty(compere.get(0).getDoctor().getDivision()) ? "" : compere.get(0).getDoctor().getDivision() + "  ")
                                    + (StringUtils.isEmpty(compere.get(0).getDoctor().getRank()) ? "" : compere.get(0).getDoctor().getRank() + "  ")
                                    + (StringUtils.isEmpty(compere.get(0).getDoctor().getHospital()) ? "" : compere.get(0).getDoctor().getHospital());
                            tvContent.setText(intro.trim());
                        }
                        // Level 0 hides the badge; any other level shows "VIP" plus the number,
                        // e.g. 3 gives "VIP3".
                        if (compere.get(0).getDoctor().getLevel() == 0) {
                            tvGarde.setVisibility(View.GONE);
                        } else {
                            tvGarde.setText("VIP" + compere.get(0).getDoctor().getLevel());
                            tvGarde.setVisibility(View.VISIBLE);
                        }
                    } else {//如果没有主持人，隐藏主持人布局
                        llytTitle.setVisibility(View.GONE);
                    }
                    // The count comes straight from the response and is shown even when the user
                    // list is empty. A count of 5 gives "观众（5)".
                    tvAudience.setText("观众（" + userBean.getCount() + ")");
                    //嘉宾
                    if (userBean.getHonored() != null && userBean.getHonored().size() > 0) {
                        llytHonoredGuest.setVisibility(View.VISIBLE);
                        mHonoredListAdpater.refreshList(userBean.getHonored());
                    } else {
                        mHonoredListAdpater.clear();
                        llytHonoredGuest.setVisibility(View.GONE);
                    }

                    if (userBean.getRest() != null && userBean.getRest().size() > 0) {
                        llytRestArea.setVisibility(View.VISIBLE);
                        mHonoredRestListAdpater.refreshList(userBean.getRest());
                    } else {
                        mHonoredRestListAdpater.clear();
                        llytRestArea.setVisibility(View.GONE);
                    }
                    //观众
                    if (userBean.getUser() != null && userBean.getUser().size() > 0) {
                        llytAudience.setVisibility(View.VISIBLE);
                        mAudienceListAdpater.refreshList(userBean.getUser());
                    } else {
                        mAudienceListAdpater.clear();
                        llytAudience.setVisibility(View.GONE);
                    }

                    //主播状态判断
                    if (getType() == 1) {
                        mHonoredListAdpater.setCompere(true);
                        mHonoredRestListAdpater.setCompere(true);
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError logs and shows the server message; onFailure only ends the refresh, so
                // network failures give no feedback.
                srfLayout.finishRefresh();
                LogUtils.e("TAG", "LIVE_VIDEO_LIST- " + msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure ends the spinner and leaves isFirst and all views unchanged.
                srfLayout.finishRefresh();

            }
        });
    }

}
