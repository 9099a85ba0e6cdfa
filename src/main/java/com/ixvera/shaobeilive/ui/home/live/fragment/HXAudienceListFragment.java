/*
 * Shows the people in one live session, split into a host card and three lists: honored guests, a
 * rest area and the general audience. initView wires the three RecyclerViews and the
 * pull-to-refresh. After that, initData, a pull-down gesture and any later visible hint after a
 * first success all call getAudienceListData, which posts the live id and fills the card and lists
 * from the parsed LiveUserBean. The three adapters and the isFirst flag are shared between that
 * setup and the network callback. When the type argument is 1, tapping a row opens the shared
 * LiveSetPopup with a mute label, anchored on the host activity's root view.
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
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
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

public class HXAudienceListFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_honored)
    CustomRecyclerView rlvHonored;
    @BindView(R.id.tv_audience)
    TextView tvAudience;
    @BindView(R.id.rlv_audience)
    CustomRecyclerView rlvAudience;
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
    /**
     * One adapter per section; all three are created once in initRecyclerView and reused by every
     * later response, which replaces or clears their rows.
     */
    private AudienceListAdapter mHonoredListAdpater;
    private AudienceListAdapter mHonoredRestListAdpater;
    private AudienceListAdapter mAudienceListAdpater;
    /**
     * Becomes true on the first successful response and stays true, so visibility changes only
     * trigger a reload once data has loaded at least once.
     */
    private boolean isFirst = false;

    /**
     * Requires the fragment to be built through newInstance; without arguments getArguments()
     * returns null and this call throws.
     */
    private int getLiveId() {
        return getArguments().getInt("live_id");
    }

    private int getType() {
        return getArguments().getInt("type");
    }

    /**
     * Packs both values into the argument bundle so they survive the fragment being recreated by
     * the system.
     */
    public static HXAudienceListFragment newInstance(int live_id, int type) {
        HXAudienceListFragment fragment = new HXAudienceListFragment();
        Bundle args = new Bundle();
        args.putInt("live_id", live_id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params come from the caller that
        // attaches it.
        return inflater.inflate(R.layout.frag_audience_list, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * Pull-down reloads the whole list; there is no paging, so pull-up ends at once and marks the
     * list as having no more data.
     */
    private void initRefreshLayout() {
        //下拉刷新
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAudienceListData();
            }
        });
        //上拉加载
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initRecyclerView() {
        //荣誉嘉宾人员列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        rlvHonored.setLayoutManager(linearLayoutManager1);
        mHonoredListAdpater = new AudienceListAdapter(mContext);
        rlvHonored.setAdapter(mHonoredListAdpater);
        mHonoredListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View view, int position, LiveUserBean.CompereBean bean) {
                // Rows react only when type is 1; for any other type a tap does nothing.
                if (getType() == 1) {
                    // The popup is a shared instance, so the user id and label must be set before
                    // showPopWindow, or it would act on the previously tapped user.
                    LiveSetPopup.getInstance(mContext).setUserId(bean.getUser_id() + "");
                    LiveSetPopup.getInstance(mContext).setTextView("禁言");
                    String user_id = bean.getUser_id() + "";

                    // The user id is turned into a string and compared with
                    // Constants.MAIN_USER_ID; a match opens the popup in mode 3, and any other id,
                    // or an empty main id, opens it in mode 2.
                    if (!StringUtils.isEmpty(Constants.MAIN_USER_ID) && user_id.equals(Constants.MAIN_USER_ID)) {
                        if (!StringUtils.isEmpty(Constants.MAIN_USER_ID) && user_id.equals(Constants.MAIN_USER_ID)) {
                            // The cast needs the hosting activity to be an HXLiveDetailsActivity;
                            // any other host throws ClassCastException on tap.
                            LiveSetPopup.getInstance(mContext).showPopWindow(((HXLiveDetailsActivity) mContext).rlltRoot, 3);
                        }
                    } else {
                        LiveSetPopup.getInstance(mContext).showPopWindow(((HXLiveDetailsActivity) mContext).rlltRoot, 2);
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position, LiveUserBean.CompereBean bean) {

            }
        });

        //休息人员列表
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        rlvHonoredRest.setLayoutManager(linearLayoutManager3);
        mHonoredRestListAdpater = new AudienceListAdapter(mContext);
        rlvHonoredRest.setAdapter(mHonoredRestListAdpater);
        mHonoredRestListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View view, int position, LiveUserBean.CompereBean bean) {
                // Rest-area rows always open the popup in mode 2, with no check against the main
                // user id.
                if (getType() == 1) {
                    LiveSetPopup.getInstance(mContext).setUserId(bean.getUser_id() + "");
                    LiveSetPopup.getInstance(mContext).setTextView("禁言");

                    LiveSetPopup.getInstance(mContext).showPopWindow(((HXLiveDetailsActivity) mContext).rlltRoot, 2);
                }

            }

            @Override
            public void onItemLongClick(View view, int position, LiveUserBean.CompereBean bean) {

            }
        });

        //观众人员列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        rlvAudience.setLayoutManager(linearLayoutManager2);
        mAudienceListAdpater = new AudienceListAdapter(mContext);
        rlvAudience.setAdapter(mAudienceListAdpater);
        mAudienceListAdpater.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LiveUserBean.CompereBean>() {
            @Override
            public void onItemClick(View view, int position, LiveUserBean.CompereBean bean) {
                if (getType() == 1) {
                    LiveSetPopup.getInstance(mContext).setUserId(bean.getUser_id() + "");
                    LiveSetPopup.getInstance(mContext).setTextView("禁言");
                    // Audience rows open the popup in mode 1.
                    LiveSetPopup.getInstance(mContext).showPopWindow(((HXLiveDetailsActivity) mContext).rlltRoot, 1);
                }

            }

            @Override
            public void onItemLongClick(View view, int position, LiveUserBean.CompereBean bean) {

            }
        });
    }

    @Override
    public void initData() {
        getAudienceListData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until the first load succeeds, so the initial display does not fetch twice.
        if (isVisibleToUser && isFirst) {
            //相当于Fragment的onResume
            getAudienceListData();
        }
    }

    /**
     * 观众列表
     */
    private void getAudienceListData() {
        // Posts the live id as a form field; the three callbacks below run with the fragment's
        // context, and only onSuccess updates the views.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_VIDEO_LIST)
                .addParam("id", getLiveId())//直播ID
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        isFirst = true;
                        // The views are null once bindings are cleared, so a response after the
                        // view is destroyed is dropped here.
                        if (civAvatar == null) {
                            return;
                        }
                        // Ends the pull-down animation before parsing, so the spinner stops even
                        // if the body does not parse.
                        srfLayout.finishRefresh();
                        // If parsing fails, the bean is null and every view keeps its previous
                        // content.
                        LiveUserBean mLiveUserBean = JSONUtils.jsonString2Bean(data, LiveUserBean.class);
                        if (mLiveUserBean != null) {
                            List<LiveUserBean.CompereBean> compere = mLiveUserBean.getCompere();
                            // All updates, including the three lists and the audience count, sit
                            // inside this check, so an empty or missing host list leaves the whole
                            // screen unchanged.
                            if (compere != null && compere.size() > 0) {
                                // Only the first host is shown; its avatar falls back to the
                                // empty-header image.
                                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(compere.get(0).getDoctor().getAvatar()), civAvatar, mContext, R.mipmap.ic_null_header);
                                if (!StringUtils.isEmpty(compere.get(0).getDoctor().getNickname())) {
                                    tvNickName.setText(compere.get(0).getDoctor().getNickname() + "");
                                }
                                // Joins the non-empty fields of division, rank and hospital with
                                // two spaces, for five combinations: for example, an empty
                                // division with rank "R" and hospital "H" gives "R  H". Other
                                // combinations, such as all three empty or only rank, leave the
                                // old text in place.
                                if (!StringUtils.isEmpty(compere.get(0).getDoctor().getDivision())
                                        && !StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                        && !StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {
                                    tvContent.setText(compere.get(0).getDoctor().getDivision() + "  " +
                                            compere.get(0).getDoctor().getRank() + "  " +
                                            compere.get(0).getDoctor().getHospital());
                                } else if (StringUtils.isEmpty(compere.get(0).getDoctor().getDivision())
                                        && !StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                        && !StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {
                                    tvContent.setText(compere.get(0).getDoctor().getRank() + "  " +
                                            compere.get(0).getDoctor().getHospital());
                                } else if (StringUtils.isEmpty(compere.get(0).getDoctor().getDivision())
                                        && StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                        && !StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {
                                    tvContent.setText(compere.get(0).getDoctor().getHospital());
                                } else if (!StringUtils.isEmpty(compere.get(0).getDoctor().getDivision())
                                        && !StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                        && StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {
                                    tvContent.setText(compere.get(0).getDoctor().getDivision() + "  " +
                                            compere.get(0).getDoctor().getRank());
                                } else if (!StringUtils.isEmpty(compere.get(0).getDoctor().getDivision())
                                        && StringUtils.isEmpty(compere.get(0).getDoctor().getRank())
                                        && StringUtils.isEmpty(compere.get(0).getDoctor().getHospital())) {
                                    tvContent.setText(compere.get(0).getDoctor().getDivision());
                                }
                                // Level 0 hides the badge; any other level is shown as "VIP" plus
                                // the number, for example 3 gives "VIP3".
                                if (compere.get(0).getDoctor().getLevel() == 0) {
                                    tvGarde.setVisibility(View.GONE);
                                } else {
                                    tvGarde.setText("VIP" + compere.get(0).getDoctor().getLevel());
                                }

                                // Shows the server's count, which may differ from the number of
                                // rows in the audience list.
                                tvAudience.setText("观众（" + mLiveUserBean.getCount() + ")");
                                // Each section is shown with new rows when its list is non-empty,
                                // and cleared and hidden when it is empty, so stale rows do not
                                // remain after a refresh.
                                if (mLiveUserBean.getHonored().size() > 0) {
                                    llytHonoredGuest.setVisibility(View.VISIBLE);
                                    mHonoredListAdpater.refreshList(mLiveUserBean.getHonored());
                                } else {
                                    mHonoredListAdpater.clear();
                                    llytHonoredGuest.setVisibility(View.GONE);
                                }
                                if (mLiveUserBean.getRest().size() > 0) {
                                    llytRestArea.setVisibility(View.VISIBLE);
                                    mHonoredRestListAdpater.refreshList(mLiveUserBean.getRest());
                                } else {
                                    mHonoredRestListAdpater.clear();
                                    llytRestArea.setVisibility(View.GONE);
                                }
                                if (mLiveUserBean.getUser().size() > 0) {
                                    llytAudience.setVisibility(View.VISIBLE);
                                    mAudienceListAdpater.refreshList(mLiveUserBean.getUser());
                                } else {
                                    mAudienceListAdpater.clear();
                                    llytAudience.setVisibility(View.GONE);
                                }

                                // Turns on the host mode for the honored and rest adapters after
                                // their rows are set; nothing here turns it back off.
                                if (getType() == 1) {
                                    mHonoredListAdpater.setCompere(true);
                                    mHonoredRestListAdpater.setCompere(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors are logged and shown as a toast; here and in onFailure the
                        // refresh spinner is stopped while the view is still there.
                        LogUtils.e("TAG", "LIVE_VIDEO_LIST- " + msg);
                        // Shows the server's message to the user as a toast, in addition to
                        // logging it.
                        toast(msg);
                        if (srfLayout != null) {
                            srfLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (srfLayout != null) {
                            srfLayout.finishRefresh();
                        }
                    }
                });
    }
}
