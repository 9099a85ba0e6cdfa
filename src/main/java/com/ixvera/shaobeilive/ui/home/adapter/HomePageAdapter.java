/*
 * Drives the home screen's outer list, in which each of the first seven positions is a fixed
 * section: banner header, live, exchange, meetings, therapy, research and video. getItemViewType
 * turns a position into a type, onCreateCustomerViewHolder inflates the matching layout and
 * holder, and onBindCustomerViewHolder casts the holder back and calls its show(position). Each
 * show() reads its list from the HomeBean at that position, sets fixed texts, builds a fresh
 * non-scrolling inner RecyclerView with its own adapter, and wires taps to open other screens
 * through MyApplication.openActivity. Every header tap, and each live item tap, first calls
 * LoginCheckUtils.check(). The live items also share the static HomePageFragment.isClick flag to
 * drop repeat taps.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.HomeConferenceActivity;
import com.ixvera.shaobeilive.ui.home.activity.StudyActivity;
import com.ixvera.shaobeilive.ui.home.activity.TodayTaskActivity;
import com.ixvera.shaobeilive.ui.home.activity.TreatActivity;
import com.ixvera.shaobeilive.ui.home.bean.BannerBean;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;
import com.ixvera.shaobeilive.ui.home.bean.HomeBean;
import com.ixvera.shaobeilive.ui.home.bean.StudyBean;
import com.ixvera.shaobeilive.ui.home.bean.TreatBean;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ArticleDetialActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.CheckBigImageActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.VideoPlayActivity;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExChangeSpaceAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.ixvera.shaobeilive.ui.home.fragment.HomePageFragment;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDivisionActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.adapter.LiveDivisionItemAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDivisionBean;
import com.ixvera.shaobeilive.ui.home.video.activity.MightVideoActivty;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :主页的整个列表的适配器定义
 */
public class HomePageAdapter extends AFinalRecyclerViewAdapter<HomeBean> {

    /**
     * Type ids equal the positions they serve: getItemViewType maps position n from 0 to 6 onto
     * HOME_ITEM_n. Reordering sections therefore means changing that method and both dispatch
     * methods together.
     */
    public static final int HOME_ITEM_0 = 0;
    public static final int HOME_ITEM_1 = 1;
    public static final int HOME_ITEM_2 = 2;
    public static final int HOME_ITEM_3 = 3;
    public static final int HOME_ITEM_4 = 4;
    public static final int HOME_ITEM_5 = 5;
    public static final int HOME_ITEM_6 = 6;

    /**
     * The activity goes to the base adapter. The holders below use the inherited m_Activity and
     * m_Inflater to inflate rows, convert dp values and start screens.
     */
    public HomePageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HOME_ITEM_0) {
            return new TopViewHolder(m_Inflater.inflate(R.layout.item_home_top, parent, false));
        } else if (viewType == HOME_ITEM_1) {
            return new LiveViewHolder(m_Inflater.inflate(R.layout.item_home_list, parent, false));
        } else if (viewType == HOME_ITEM_2) {
            return new ExchangeViewHolder(m_Inflater.inflate(R.layout.item_home_list, parent, false));
        } else if (viewType == HOME_ITEM_3) {
            return new WorkViewHolder(m_Inflater.inflate(R.layout.item_home_list, parent, false));
        } else if (viewType == HOME_ITEM_4) {
            return new TreatViewHolder(m_Inflater.inflate(R.layout.item_home_list, parent, false));
        } else if (viewType == HOME_ITEM_5) {
            return new InforamtionViewHolder(m_Inflater.inflate(R.layout.item_home_list, parent, false));
        } else if (viewType == HOME_ITEM_6) {
            return new VideoViewHolder(m_Inflater.inflate(R.layout.item_home_video, parent, false));
        } else {
            // A type outside 0 to 6 can only come from the base class for positions beyond 6, and
            // it gets no holder here.
            return null;
        }
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Each cast relies on onCreateCustomerViewHolder having built the holder from the same
        // type. A type with no case binds nothing.
        switch (getItemViewType(position)) {
            //顶部轮播图
            case HOME_ITEM_0:
                ((TopViewHolder) holder).show(position);
                break;
            case HOME_ITEM_1:
                ((LiveViewHolder) holder).show(position);
                break;
            case HOME_ITEM_2:
                ((ExchangeViewHolder) holder).show(position);
                break;
            case HOME_ITEM_3:
                ((WorkViewHolder) holder).show(position);
                break;
            case HOME_ITEM_4:
                ((TreatViewHolder) holder).show(position);
                break;
            case HOME_ITEM_5:
                ((InforamtionViewHolder) holder).show(position);
                break;
            case HOME_ITEM_6:
                ((VideoViewHolder) holder).show(position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HOME_ITEM_0;
        } else if (position == 1) {
            return HOME_ITEM_1;
        } else if (position == 2) {
            return HOME_ITEM_2;
        } else if (position == 3) {
            return HOME_ITEM_3;
        } else if (position == 4) {
            return HOME_ITEM_4;
        } else if (position == 5) {
            return HOME_ITEM_5;
        } else if (position == 6) {
            return HOME_ITEM_6;
        }
        return super.getItemViewType(position);
    }


    //轮播图
    public class TopViewHolder extends BaseRecyclerViewHolder {
        /**
         * Banner header at position 0: an image carousel plus two shortcut areas, all wired again
         * on each bind.
         */
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.llyt_top_left)
        LinearLayout llytTopLeft;
        @BindView(R.id.llyt_task)
        LinearLayout llytTask;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(int position) {
            // With a null or empty banner list, the carousel is neither fed nor started, but the
            // two shortcut listeners below are still set.
            List<BannerBean> bannerBeans = getItem(position).getBanners();
            if (bannerBeans != null && bannerBeans.size() > 0) {
                banner.setImages(bannerBeans);
                // The images list holds BannerBean objects, not URLs. The loader therefore
                // receives each bean as path, casts it back, builds the photo URL with NetUrlUtils
                // and loads it through Glide.
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        BannerBean bannerBean = (BannerBean) path;
                        Glide.with(context).load(NetUrlUtils.createPhotoUrl(bannerBean.getImage())).into(imageView);
                    }
                }).setBannerStyle(1);
                // There are 3000 ms between pages, and start() comes last so that it runs with the
                // images, loader and delay already set.
                banner.setDelayTime(3000);
                banner.start();
            }


            // setOnClickListener replaces any earlier listener, so rebinding the header does not
            // stack handlers.
            llytTopLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When check() returns true, the login prompt is shown and the tap goes no
                    // further. The same pattern guards every header tap in this adapter.
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    // Opens a web page whose query carries the android platform and the current
                    // user id from the preference provider.
                    NormalWebViewActivity.startWithData(m_Activity, "https://app.portal.example/index/style/index?platform=android&user_id=" + MyApplication.mPreferenceProvider.getUId(), "", false, false, false);

                }
            });

            llytTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    // Opens today's task screen with no extras once the login check passes.
                    MyApplication.openActivity(m_Activity, TodayTaskActivity.class);

                }
            });

        }
    }

    /**
     * 直播专区
     */
    public class LiveViewHolder extends BaseRecyclerViewHolder {
        /**
         * Live section at position 1. The same eight fields recur in the next four holders because
         * all of them inflate item_home_list.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.llyt_title)
        LinearLayout llytTitle;
        @BindView(R.id.tv_check_more)
        TextView tvCheckMore;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rllt_title)
        RelativeLayout rlltTitle;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public LiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * The title and subtitle are fixed strings. The section data is the item's live list plus
         * its live count.
         */
        public void show(int position) {
            List<LiveDivisionBean> liveDivisionBeans = getItem(position).getLive();
            tvTitle.setText("直播专区");
            tvContent.setText("高质量教学课程  轻松掌握提高专业水平");

            int liveCount = getItem(position).getLiveCount();

            // The badge shows the count. It is hidden for zero or less. For 1 to 9 it shows the
            // number with 4 dp side padding. For 10 to 99 it adds 2 dp top and bottom. Above 99 it
            // shows "99+" with 5 dp top and bottom. Example: 42 shows "42" with 2 dp vertical
            // padding, and 150 shows "99+".
            if (liveCount <= 0) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                // The 4 dp side padding is shared by all three visible cases, so it is converted
                // once.
                int dp4 = DensityUtil.dip2px(m_Activity, 4);
                if (liveCount < 10) {
                    tvCount.setText(liveCount + "");
                    tvCount.setPadding(dp4, 0, dp4, 0);
                } else if (liveCount >= 10 && liveCount <= 99) {
                    tvCount.setText(liveCount + "");
                    int dp2 = DensityUtil.dip2px(m_Activity, 2);
                    tvCount.setPadding(dp4, dp2, dp4, dp2);
                } else {
                    tvCount.setText("99+");
                    int dp5 = DensityUtil.dip2px(m_Activity, 5);
                    tvCount.setPadding(dp4, dp5, dp4, dp5);
                }
            }

            // The grid has two columns, and canScrollVertically is forced false so that the inner
            // grid takes no vertical scroll and the outer home list does the scrolling.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(m_Activity, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rlvLayout.setLayoutManager(linearLayoutManager);
            // A new item adapter is created on every bind, so nothing from the previous bind of
            // this row carries over.
            LiveDivisionItemAdapter itemAdapter = new LiveDivisionItemAdapter(m_Activity);
            rlvLayout.setAdapter(itemAdapter);

            // A null or empty list still calls clear() on the fresh adapter, leaving the grid
            // without items.
            if (liveDivisionBeans != null && liveDivisionBeans.size() > 0) {
                itemAdapter.refreshList(liveDivisionBeans);

            } else {
                itemAdapter.clear();
            }

            // Tapping the header area opens the full live list after the login check.
            rlltTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    MyApplication.openActivity(m_Activity, LiveDivisionActivity.class);
                }
            });

            // Live item taps check login first, then route by the item's status.
            itemAdapter.setOnItemClickListener(new OnItemClickListener<LiveDivisionBean>() {
                @Override
                public void onItemClick(View view, int position, LiveDivisionBean item) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    // isClick is static on HomePageFragment. The first accepted tap sets it, and
                    // while it stays true every later tap does nothing. Within this adapter it is
                    // reset only in the default branch.
                    if (!HomePageFragment.isClick) {
                        HomePageFragment.isClick = true;
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.getId());
                        bundle.putInt("status", item.getStatus());
                        // The item's live_type is stored in the global Constants.LIVE_TYPE before
                        // any screen opens, and the bundle carries the int id and status.
                        Constants.LIVE_TYPE = item.getLive_type();
                        // Status 1 opens the detail screen, choosing the variant for live_type 2
                        // or the other one. Status 3 opens the not-started screen. Other statuses
                        // open nothing and take taps again.
                        switch (item.getStatus()) {
                            case 1://直播中
                                if (item.getLive_type() == 2) {
                                    MyApplication.openActivity(m_Activity, HXLiveDetailsActivity.class, bundle);
                                } else {
                                    MyApplication.openActivity(m_Activity, LiveDetailActivity.class, bundle);
                                }
                                break;
                            case 3://未开始
                                MyApplication.openActivity(m_Activity, LiveNoStartedDetailActivity.class, bundle);
                                break;
                            // Status 0 routes by live_type and owner. For type 2,
                            // HXLiveDetailsActivity opens when the stored user id equals doctor_id
                            // turned into text, for example "57" and 57, and
                            // LiveNoStartedDetailActivity opens otherwise. For type 1,
                            // LiveNoStartedDetailActivity opens. Any other type opens nothing.
                            case 0:
                                if (item.getLive_type() == 2 && MyApplication.mPreferenceProvider.getUId().equals(item.getDoctor_id() + "")) {
                                    MyApplication.openActivity(m_Activity, HXLiveDetailsActivity.class, bundle);
                                }else  if (item.getLive_type() == 2 && !MyApplication.mPreferenceProvider.getUId().equals(item.getDoctor_id() + "")) {
                                    MyApplication.openActivity(m_Activity, LiveNoStartedDetailActivity.class, bundle);
                                } else if (item.getLive_type() == 1) {
                                    MyApplication.openActivity(m_Activity, LiveNoStartedDetailActivity.class, bundle);
                                }

                                break;
                            default:
                                HomePageFragment.isClick = false;
                                break;
                        }
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, LiveDivisionBean item) {

                }
            });


        }
    }

    /**
     * 交流空间
     */
    public class ExchangeViewHolder extends BaseRecyclerViewHolder {

        /**
         * Exchange section at position 2. It also binds iv_home, which show() leaves untouched.
         */
        @BindView(R.id.iv_home)
        ImageView ivHome;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.llyt_title)
        LinearLayout llytTitle;
        @BindView(R.id.tv_check_more)
        TextView tvCheckMore;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rllt_title)
        RelativeLayout rlltTitle;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public ExchangeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(int position) {
            // The posts come from getInteflow(), and the badge uses the comment count instead of a
            // live count.
            List<ExChangeSpaceBean> exChangeSpaceBeans = getItem(position).getInteflow();
            tvTitle.setText("交流空间");
            tvContent.setText("每日案例分享 获得更多学术交流");

            // Same badge rules as the live section. Example: 7 shows "7" with side padding only,
            // and 100 shows "99+".
            int commentCount = getItem(position).getCommentCount();
            if (commentCount <= 0) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                int dp4 = DensityUtil.dip2px(m_Activity, 4);
                if (commentCount < 10) {
                    tvCount.setText(commentCount + "");
                    tvCount.setPadding(dp4, 0, dp4, 0);
                } else if (commentCount >= 10 && commentCount <= 99) {
                    tvCount.setText(commentCount + "");
                    int dp2 = DensityUtil.dip2px(m_Activity, 2);
                    tvCount.setPadding(dp4, dp2, dp4, dp2);
                } else {
                    tvCount.setText("99+");
                    int dp5 = DensityUtil.dip2px(m_Activity, 5);
                    tvCount.setPadding(dp4, dp5, dp4, dp5);
                }
            }

            // The header tap opens the exchange list after the login check.
            rlltTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    MyApplication.openActivity(m_Activity, ExChangeActivity.class);
                }
            });

            // A single column, with vertical scrolling handed to the outer list as in the other
            // sections.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rlvLayout.setLayoutManager(linearLayoutManager);
            ExChangeSpaceAdapter itemAdapter = new ExChangeSpaceAdapter(m_Activity);
            rlvLayout.setAdapter(itemAdapter);

            if (exChangeSpaceBeans != null && exChangeSpaceBeans.size() > 0) {
                itemAdapter.refreshList(exChangeSpaceBeans);

            } else {
                itemAdapter.clear();
            }

            // Item taps skip the login check. The adapter reports which child view was hit, and
            // the branches are tried in order, each returning once it has opened a screen.
            itemAdapter.setOnClickListener(new ExChangeSpaceAdapter.OnClickListener() {
                @Override
                public void onItemClick(View view, int position, ExChangeSpaceBean exChangeSpaceBean) {
                    // The avatar opens the poster's friend detail, passing 2 when is_friend is 1
                    // and 3 otherwise.
                    if (view.getId() == R.id.civ_avatar){
                        if (exChangeSpaceBean.getIs_friend() == 1){
                            FriendDetailActivity.toActivity(m_Activity, exChangeSpaceBean.getDoctor_id(), 2);
                        }else {
                            FriendDetailActivity.toActivity(m_Activity, exChangeSpaceBean.getDoctor_id(), 3);
                        }
                        return;
                    }
                    if (view.getId() == R.id.rllt_video){
                        Bundle bundle = new Bundle();
                        bundle.putString("title", exChangeSpaceBean.getTitle());
                        // Only the first file URL is played, so this branch needs file_url to hold
                        // at least one entry.
                        bundle.putString("videoURL", exChangeSpaceBean.getFile_url().get(0));
                        MyApplication.openActivity(m_Activity, VideoPlayActivity.class,bundle );
                        return;
                    }
                    // The article area opens the article detail with the post id as a string.
                    if (view.getId() == R.id.llyt_article){
                        Bundle bundle = new Bundle();
                        bundle.putString("id", exChangeSpaceBean.getId()+"");
                        MyApplication.openActivity(m_Activity, ArticleDetialActivity.class, bundle);
                        return;
                    }
                    if (view.getId() == R.id.iv_img){
                        Bundle bundle = new Bundle();
                        // The cast requires getFile_url to return an ArrayList. position here is
                        // the callback's own argument, shadowing show()'s position, and it is
                        // passed on as "position".
                        bundle.putStringArrayList("urlList", (ArrayList<String>) exChangeSpaceBean.getFile_url());
                        bundle.putInt("position",position);
                        MyApplication.openActivity(m_Activity, CheckBigImageActivity.class,bundle);
                        return;
                    }
                    // Any other tap opens the post detail for result with request code 1001, with
                    // the id sent as a string.
                    Bundle exchange = new Bundle();
                    exchange.putString("id", exChangeSpaceBean.getId() + "");
                    MyApplication.openActivityForResult(m_Activity, ExChangeDetailsActivity.class, exchange, 1001);
                }
            });

        }
    }

    /**
     * 活动会议
     */
    public class WorkViewHolder extends BaseRecyclerViewHolder {
        /**
         * Meeting section at position 3. It has no badge handling and no item tap listener, so
         * tvCount keeps the visibility its layout gives it.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.llyt_title)
        LinearLayout llytTitle;
        @BindView(R.id.tv_check_more)
        TextView tvCheckMore;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rllt_title)
        RelativeLayout rlltTitle;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public WorkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * The meetings come from getMeeting(), and the subtitle is a fixed string.
         */
        public void show(int position) {
            List<ConferenceBean> conferenceBeans = getItem(position).getMeeting();
            tvTitle.setText("活动会议");
            tvContent.setText("线上报名 线下参会");
            // The header tap opens the meeting list after the login check.
            rlltTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    MyApplication.openActivity(m_Activity, HomeConferenceActivity.class);
                }
            });
            // Vertical scrolling is disabled so that the outer list scrolls the whole page.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rlvLayout.setLayoutManager(linearLayoutManager);
            // A fresh adapter per bind, filled below or cleared when the list is null or empty.
            ConferenceAdapter itemAdapter = new ConferenceAdapter(m_Activity);
            rlvLayout.setAdapter(itemAdapter);

            if (conferenceBeans != null && conferenceBeans.size() > 0) {
                itemAdapter.refreshList(conferenceBeans);

            } else {
                itemAdapter.clear();
            }

        }
    }

    /**
     * 各种疗法
     */
    public class TreatViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.llyt_title)
        LinearLayout llytTitle;
        @BindView(R.id.tv_check_more)
        TextView tvCheckMore;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rllt_title)
        RelativeLayout rlltTitle;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public TreatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Therapy section at position 4. Its items come from getWork(), whose elements are
         * TreatBean.
         */
        public void show(int position) {
            List<TreatBean> treatBeans = getItem(position).getWork();
            tvTitle.setText("软化注射疗法");
            // The subtitle is written into tvContent, and the badge visibility is left as the
            // layout sets it.
            tvContent.setText("软化注射疗法文献指南、资料中心");
            rlltTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    MyApplication.openActivity(m_Activity, TreatActivity.class);
                }
            });

            // A single non-scrolling column, as in the other list sections.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rlvLayout.setLayoutManager(linearLayoutManager);
            TreatAdapter itemAdapter = new TreatAdapter(m_Activity);
            rlvLayout.setAdapter(itemAdapter);

            // A null or empty list leaves the inner list cleared rather than keeping old rows.
            if (treatBeans != null && treatBeans.size() > 0) {
                itemAdapter.refreshList(treatBeans);

            } else {
                itemAdapter.clear();
            }


            // Item taps skip the login check and open ArticleActivity with change set to "treat"
            // and the id as a string. The research section opens the same screen with "study".
            itemAdapter.setOnItemClickListener(new OnItemClickListener<TreatBean>() {
                @Override
                public void onItemClick(View view, int position, TreatBean item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("change", "treat");
                    bundle.putString("id", item.getId() + "");
                    MyApplication.openActivity(m_Activity, ArticleActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, TreatBean item) {

                }
            });

        }
    }

    /**
     * 医学研究
     */
    public class InforamtionViewHolder extends BaseRecyclerViewHolder {
        /**
         * Research section at position 5. It uses the shared list layout with no badge handling,
         * so tvCount is left as the layout sets it.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.llyt_title)
        LinearLayout llytTitle;
        @BindView(R.id.tv_check_more)
        TextView tvCheckMore;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rllt_title)
        RelativeLayout rlltTitle;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public InforamtionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * The entries come from getMedicine(), whose elements are StudyBean, under fixed title and
         * subtitle strings.
         */
        public void show(int position) {
            List<StudyBean> studyBeans = getItem(position).getMedicine();
            tvTitle.setText("医学研究");
            tvContent.setText("医学研究体现“价值医疗”");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rlvLayout.setLayoutManager(linearLayoutManager);
            StudyAdapter itemAdapter = new StudyAdapter(m_Activity);
            rlvLayout.setAdapter(itemAdapter);

            // A null or empty list clears the fresh adapter.
            if (studyBeans != null && studyBeans.size() > 0) {
                itemAdapter.refreshList(studyBeans);

            } else {
                itemAdapter.clear();
            }

            // The header tap opens the research list after the login check.
            rlltTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    MyApplication.openActivity(m_Activity, StudyActivity.class);
                }
            });
            // Taps open ArticleActivity marked "study", with the entry id sent as a string.
            itemAdapter.setOnItemClickListener(new OnItemClickListener<StudyBean>() {
                @Override
                public void onItemClick(View view, int position, StudyBean bean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("change", "study");
                    bundle.putString("id", bean.getId() + "");
                    MyApplication.openActivity(m_Activity, ArticleActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, StudyBean bean) {

                }
            });
        }
    }

    /**
     * 视频
     */
    public class VideoViewHolder extends BaseRecyclerViewHolder {

        /**
         * Video section at position 6. It has its own layout with view_4, a "more" text, the
         * rllt_video header area and a plain RecyclerView.
         */
        @BindView(R.id.view_4)
        View view4;
        @BindView(R.id.llyt_title)
        LinearLayout llytTitle;
        @BindView(R.id.tv_video_more)
        TextView tvVideoMore;
        @BindView(R.id.rllt_video)
        RelativeLayout rlltVideo;
        @BindView(R.id.rlv_video)
        RecyclerView rlvVideo;


        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * This section sets no texts and no item listener. Only the header area rllt_video reacts
         * to taps here.
         */
        public void show(int position) {
            List<VideoBean> videoBeans = getItem(position).getVideos();
            // A two-column grid with vertical scrolling disabled, so that the page scrolls as a
            // whole.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(m_Activity,2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rlvVideo.setLayoutManager(linearLayoutManager);
            VideoAdapter itemAdapter = new VideoAdapter(m_Activity);
            rlvVideo.setAdapter(itemAdapter);

            // A null or empty video list clears the adapter, leaving an empty grid under the
            // header.
            if (videoBeans != null && videoBeans.size() > 0) {
                itemAdapter.refreshList(videoBeans);

            } else {
                itemAdapter.clear();
            }

            // The header tap checks login, then opens MightVideoActivty with no extras.
            rlltVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(m_Activity);
                        return;
                    }
                    MyApplication.openActivity(m_Activity, MightVideoActivty.class);

                }
            });

        }
    }
}
