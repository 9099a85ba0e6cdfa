/*
 * Runs a countdown on this screen and opens the login popup when it reaches its end; tapping the
 * retry label opens the same popup at once. initData starts the countdown by posting message 1.
 * The Handler callback lowers time and reposts itself each second. onDestroy drops any pending
 * message so that no tick reaches a destroyed screen.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.pop.LoginPopup;

public class PwdWinActivity extends BaseActivity {
    @BindView(R.id.tv_again_login)
    TextView tvAgainLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Starts at 5, but the first tick is posted with no delay and lowers it to 4 at once. The
     * label then reads 4, 3, 2 and 1, and the popup opens on the tick after 1, about four seconds
     * after start.
     */
    private int time = 5;
    private  Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==1){
                // Each message moves the label down by one and posts the next one a second later,
                // until the countdown ends and the popup opens.
                if (time>1){
                    time--;
                    tvLogin.setText(time+"s后自动跳转登录页面");
                    // The next tick follows one second later.
                    handler.sendEmptyMessageDelayed(1, 1000);

                }else {
                    new LoginPopup(mContext).showAtLocation(tvAgainLogin, Gravity.NO_GRAVITY, 0, 0);
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_win;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("修改登录密码");
        // Posted with no delay, so the first label update happens as soon as the message queue
        // reaches it.
        handler.sendEmptyMessage(1);

    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending tick, so a delayed message cannot open the popup after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @OnClick(R.id.tv_again_login)
    public void onViewClicked() {
        new LoginPopup(mContext).showAtLocation(tvAgainLogin, Gravity.NO_GRAVITY, 0, 0);
    }
}
