/*
 * Shows one conference, passed in through the fragment arguments, either as a non-scrolling
 * schedule list or as a video panel with record and attachment download links and a play button.
 * initView reads the arguments and chooses which panels are visible before filling the adapter, so
 * the bound views must already be set when it runs. A click on either download link starts a
 * background thread that calls DownloadUtil. Its listener posts message codes to a main-looper
 * Handler, which turns them into a toast. The play button hands the video path to the hosting
 * MeetingActivity.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.config.SystemDir;
import com.ixvera.shaobeilive.http.DownloadUtil;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.home.adapter.MeetingAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_meeting)
    CustomRecyclerView rlvMeeting;
    @BindView(R.id.llyt_mmeting_schedule)
    LinearLayout llytMmetingSchedule;
    @BindView(R.id.rlyt_meeting_video)
    RelativeLayout rlytMeetingVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.llyt_video)
    LinearLayout llytVideo;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    private MeetingAdapter mMeetingAdapter;
    private String mType;
    private int isFirst = 0;
    /**
     * Starts as an empty list so the adapter always gets a non-null list, even in the video layout
     * where no schedule is parsed.
     */
    private List<ConferenceBean.ScheduleBean> mScheduleBeanList = new ArrayList<>();
    /**
     * Read from the "data_key" argument in initView and used again later by the click handlers for
     * the id, record path and video path.
     */
    private ConferenceBean mConferenceBean;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_meeting, null);
    }


    @Override
    public void initView() {
        // Bundle.getInt returns 0 when the "meeting" key is absent, so a missing argument gives
        // the schedule layout. Any non-zero value gives the video layout.
        int type = getArguments().getInt("meeting");
        mType = getArguments().getString("type");
        mConferenceBean = (ConferenceBean) getArguments().getSerializable("data_key");
        // The empty-string prefix turns a null title into the text "null" instead of passing null
        // to setText.
        tvTitle.setText("" + mConferenceBean.getTitle());
        if (type == 0) {
            llytMmetingSchedule.setVisibility(View.VISIBLE);
            rlytMeetingVideo.setVisibility(View.GONE);
            llytVideo.setVisibility(View.GONE);
            if (mConferenceBean != null) {
                // The schedule comes as a JSON string inside the bean and is parsed into
                // ScheduleBean items. Only this branch fills the list, so the video layout shows
                // an empty schedule.
                mScheduleBeanList = JSONUtils.jsonString2Beans(mConferenceBean.getSchedule(), ConferenceBean.ScheduleBean.class);
            }
        } else {
            llytMmetingSchedule.setVisibility(View.GONE);
            rlytMeetingVideo.setVisibility(View.VISIBLE);
            llytVideo.setVisibility(View.VISIBLE);
            // With type "enter_type" the video panel is hidden again. Only the row holding the
            // download links (llytVideo) stays visible.
            if ("enter_type".equals(mType)) {
                llytVideo.setVisibility(View.VISIBLE);
                rlytMeetingVideo.setVisibility(View.GONE);
            }
        }
        // The list never scrolls by itself, so any scrolling of a long schedule has to come from
        // its container.
        rlvMeeting.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mMeetingAdapter = new MeetingAdapter(mContext);
        rlvMeeting.setAdapter(mMeetingAdapter);
        rlvMeeting.setFocusable(false);
        // The adapter is filled once here. Nothing else in this fragment refreshes it.
        mMeetingAdapter.refreshList(mScheduleBeanList);
    }

    @Override
    public void initData() {

    }


    /**
     * One method serves all three clickable views, and the view id picks the branch.
     */
    @OnClick({R.id.tv_record, R.id.tv_accessory, R.id.iv_start_player})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                // The listener does no UI work itself and only sends Handler messages, so the
                // toast appears on the main looper whichever thread reports the result.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file is saved under SystemDir.DIR_DOWNLOAD with a name built from
                        // the conference id. For example, id 7 gives "id7record". Progress is only
                        // logged.
                        DownloadUtil.get().download(NetUrlUtils.createPhotoUrl(mConferenceBean.getRecord()),
                                SystemDir.DIR_DOWNLOAD,
                                "id" + mConferenceBean.getId() + "record",
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        LogUtils.e("成功：", "sssssssssssssssssss");
                                        mHandler.sendEmptyMessage(23);
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        LogUtils.e("下载中：", "sssssssssssssssssss" + progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        LogUtils.e("失败：", "sssssssssssssssssss");
                                        mHandler.sendEmptyMessage(26);
                                    }
                                });
                    }
                }).start();

                break;
            case R.id.tv_accessory:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Works like the record branch, but the file name ends in "accessory". For
                        // example, id 7 gives "id7accessory".
                        DownloadUtil.get().download(NetUrlUtils.createPhotoUrl(mConferenceBean.getRecord()),
                                SystemDir.DIR_DOWNLOAD,
                                "id" + mConferenceBean.getId() + "accessory",
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        LogUtils.e("成功：", "sssssssssssssssssss");
                                        mHandler.sendEmptyMessage(23);
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        LogUtils.e("下载中：", "sssssssssssssssssss" + progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        LogUtils.e("失败：", "sssssssssssssssssss");
                                        mHandler.sendEmptyMessage(26);
                                    }
                                });
                    }
                }).start();
                break;
            case R.id.iv_start_player:
                //播放视频
                if (null != mConferenceBean && !StringUtils.isEmpty(mConferenceBean.getVideo_files())) {
                    if (mContext instanceof MeetingActivity) {
                        ((MeetingActivity) mContext).playVideoModel(mConferenceBean.getVideo_files(), "");
                    }
                }

                break;
        }
    }

    /**
     * Bound to the main looper so toast runs on the UI thread. Code 23 shows the success toast.
     * Any other code, such as the 26 sent on download failure, shows the failure toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 23) {
                toast("下载成功");
            } else {
                toast("下载失败");
            }
        }
    };
}
