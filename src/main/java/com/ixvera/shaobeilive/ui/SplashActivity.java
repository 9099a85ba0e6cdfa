/*
 * Launch screen that moves on to MainActivity and passes the launching intent's data URI as the
 * data_key string, or an empty string when there is none. With an empty image URL, it posts the
 * switch on mHandler to run after 2000 ms. The other branch shows a splash bitmap and a
 * five-second countdown, whose completion or a tap triggers the switch instead. onDestroy drops
 * pending handler callbacks so that a delayed switch cannot run after the screen is gone.
 */
package com.ixvera.shaobeilive.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.ui.home.bean.SplashBean;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.CircleProgressbar;

import java.util.List;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.circle_progress_bar)
    CircleProgressbar circleProgressBar;
    private Uri mUri;
    private List<SplashBean> mSplashBeans;
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splach;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityManagerUtils.addOneActivity(this);
        // Kept so that a URI reaching the splash screen is handed on to MainActivity.
        mUri = getIntent().getData();
        initCircleProgressBar();
        String imgUrl = "";
        if (StringUtils.isEmpty(imgUrl)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMainPager();
                }
            }, 2000);
        } else {
            Bitmap bitmap = ImageUtils.getImageThumbnail(imgUrl, ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext));
            if (null != bitmap) {
                if (null != ivSplash) {
                    //设置启动图
                    ivSplash.setImageBitmap(bitmap);
                }
            }
            circleProgressBar.setVisibility(View.VISIBLE);
            // The countdown runs 5 * 1000 = 5000 ms, at the end of which the listener sees
            // progress 100.
            circleProgressBar.setTimeMillis(5 * 1000);
            circleProgressBar.reStart();
        }
    }

    private void toMainPager() {
        if (LoginCheckUtils.check()) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("data_key", null != mUri ? mUri.toString() : "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("data_key", null != mUri ? mUri.toString() : "");
            startActivity(intent);
        }
        // Finishing removes the splash from the back stack, so going back from MainActivity does
        // not land here.
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initCircleProgressBar() {
        circleProgressBar.setOutLineColor(Color.WHITE);
        circleProgressBar.setInCircleColor(Color.parseColor("#505559"));
        circleProgressBar.setProgressColor(Color.parseColor("#1BB079"));
        circleProgressBar.setProgressLineWidth(4);
        circleProgressBar.setProgressType(CircleProgressbar.ProgressType.COUNT);
        // The listener is registered with what = 1; only that id at progress 100 triggers the
        // switch.
        circleProgressBar.setCountdownProgressListener(1, new CircleProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                if (what == 1 && progress == 100) {
                    toMainPager();
                }
            }
        });
        circleProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the countdown first keeps it from reaching 100 and calling toMainPager
                // a second time.
                circleProgressBar.stop();
                toMainPager();
            }
        });
    }
}
