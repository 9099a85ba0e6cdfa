/*
 * Shows a short success screen with the back button hidden. After 2000 ms a handler message with
 * what 5 opens MyShowActivity. onDestroy removes pending messages, so leaving the screen earlier
 * cancels that navigation.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;

public class IssueWinActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_win;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rlBack.setVisibility(View.GONE);
        initTitle("发布成功");
        handler.sendEmptyMessageDelayed(5, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed message 5.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    /**
     * Runs on the thread that creates the activity. Returning false also lets Handler's own
     * handleMessage see the message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 5) {
                MyApplication.openActivity(mContext, MyShowActivity.class);
            }
            return false;
        }
    });
}
