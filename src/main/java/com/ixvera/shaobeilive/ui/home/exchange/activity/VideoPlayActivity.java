/*
 * Plays one video in a SuperPlayerView and keeps the screen's title bar in step with full-screen
 * mode. initData reads the extras, sets the title and gives the player a model unless the URL is
 * empty. The player's callbacks hide the title bar when full screen starts and show it again when
 * it ends. The lifecycle methods pass pause and resume on to the player, and onDestroy releases
 * it.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

/**
 * Plays the video of an exchange post: extras "videoURL" (the post's first file, a server path or
 * a full address) and "title".
 */
public class VideoPlayActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.video_view)
    SuperPlayerView videoView;

    private View mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("videoURL");
        initTitle(title == null ? "" : title);
        // Looked up before the empty-URL return, so the full-screen callbacks find it on every
        // path.
        mTitleBar = findViewById(R.id.rllyt_title);
        videoView.setPlayerViewCallback(this);
        // A null or empty URL only shows a toast; the screen stays open and no model is played.
        if (StringUtils.isEmpty(url)) {
            toast("获取视频地址出错");
            return;
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = NetUrlUtils.createPhotoUrl(url);
        // A null title becomes an empty string here, as it does in the title bar.
        model.title = title == null ? "" : title;
        videoView.playWithModel(model);
    }

    @Override
    public void onStartFullScreenPlay() {
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        mTitleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Float-window callbacks are not handled.
     */
    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onBackPressed() {
        // Landscape (full screen) goes back to portrait first.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The activity stays open in this branch.
            videoView.setPorTrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
    }

    @Override
    protected void onDestroy() {
        videoView.release();
        videoView.resetPlayer();
        super.onDestroy();
    }
}
