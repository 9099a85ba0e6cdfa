package com.ixvera.shaobeilive.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the views, applies the
 * status bar settings and then calls initData with the saved state.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    /** Colour resource of the status bar. */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /** Dark status bar icons, for a light status bar colour. */
    protected boolean needStatusBarDarkText() {
        return true;
    }

    /** False lets the content run under a transparent status bar. */
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Set before binding, so that a screen's own rl_back handler replaces it.
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
        StatusBarUtils.setAndroidNativeLightStatusBar(this, needStatusBarDarkText());
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(needFitsSystemWindows());
        }
        initData(savedInstanceState);
    }

    /** Sets the text of the title bar. */
    protected void initTitle(String title) {
        TextView titleView = findViewById(R.id.center_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void toast(String msg) {
        ToastUtils.show(this, msg);
    }
}
