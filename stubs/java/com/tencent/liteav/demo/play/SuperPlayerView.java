// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play.SuperPlayerView,
// with this project's additions onVideoListener, setOnVideoListener and setPorTrait), which no
// registry serves; neither does the LiteAV SDK under it. It decodes and plays nothing: a black
// frame shows the title and the state, reports the play state and play start, switches between
// window, full-screen (landscape) and floating mode with the matching callbacks, and has a back
// and a full-screen button, and a button that seeks to the end, which ends the play.
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mTopBar;
    private final TextView mTitle;
    private final TextView mState;
    private final TextView mFullScreen;
    private OnSuperPlayerViewCallback mCallback;
    private onVideoListener mVideoListener;
    private SuperPlayerModel mModel;
    private int mPlayMode = SuperPlayerConst.PLAYMODE_WINDOW;
    private int mPlayState = SuperPlayerConst.PLAYSTATE_STOP;
    private final Runnable mPlayStart = new Runnable() {
        @Override
        public void run() {
            if (mVideoListener != null) {
                // No media is decoded, so the duration is unknown and reported as 0 seconds.
                mVideoListener.onVideoPlayStart(0f);
            }
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = textView("〈");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoListener != null) {
                    mVideoListener.onVideoBack();
                }
                if (mPlayMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
                    requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
                } else if (mCallback != null) {
                    mCallback.onClickSmallReturnBtn();
                }
            }
        });
        mTitle = textView("");
        mTopBar.addView(back);
        mTopBar.addView(mTitle);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mState = textView("");
        addView(mState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullScreen = textView("全屏");
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
                    if (mVideoListener != null) {
                        mVideoListener.onVideoShrink();
                    }
                    requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
                } else {
                    requestPlayMode(SuperPlayerConst.PLAYMODE_FULLSCREEN);
                }
            }
        });
        addView(mFullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        TextView toEnd = textView("跳到结尾");
        toEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayState == SuperPlayerConst.PLAYSTATE_PLAYING) {
                    stopPlay();
                    if (mVideoListener != null) {
                        mVideoListener.onVidoePlayEnd();
                    }
                }
            }
        });
        addView(toEnd, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        showState();
    }

    private TextView textView(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    private void showState() {
        boolean playing = mPlayState == SuperPlayerConst.PLAYSTATE_PLAYING;
        mState.setText(playing ? "正在播放" : "已停止");
        mFullScreen.setText(mPlayMode == SuperPlayerConst.PLAYMODE_FULLSCREEN ? "退出全屏" : "全屏");
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mCallback = callback;
    }

    public void setOnVideoListener(onVideoListener listener) {
        mVideoListener = listener;
    }

    /** Starts the model: the state becomes playing and onVideoPlayStart follows on the main thread. */
    public void playWithModel(SuperPlayerModel model) {
        mModel = model;
        mTitle.setText(model == null || model.title == null ? "" : model.title);
        replayPlay();
    }

    /** Plays the current model again from its start. */
    public void replayPlay() {
        mHandler.removeCallbacks(mPlayStart);
        if (mModel == null) {
            return;
        }
        mPlayState = SuperPlayerConst.PLAYSTATE_PLAYING;
        showState();
        mHandler.post(mPlayStart);
    }

    public void stopPlay() {
        mHandler.removeCallbacks(mPlayStart);
        mPlayState = SuperPlayerConst.PLAYSTATE_STOP;
        showState();
    }

    public void release() {
        stopPlay();
    }

    /** Stops and forgets the model. */
    public void resetPlayer() {
        stopPlay();
        mModel = null;
        mTitle.setText("");
    }

    /** Lifecycle pause of the screen; the play state stays, so onResume can carry on. */
    public void onPause() {
        mState.setText("已暂停");
    }

    public void onResume() {
        showState();
    }

    /** Hides the player's own controls. */
    public void onHide() {
        mTopBar.setVisibility(GONE);
        mFullScreen.setVisibility(GONE);
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    public int getPlayState() {
        return mPlayState;
    }

    /**
     * Switches to window, full-screen or floating mode. Full screen turns the activity to
     * landscape; floating mode needs SuperPlayerGlobalConfig.enableFloatWindow.
     */
    public void requestPlayMode(int playMode) {
        if (playMode == mPlayMode) {
            return;
        }
        if (playMode == SuperPlayerConst.PLAYMODE_FLOAT
                && !SuperPlayerGlobalConfig.getInstance().enableFloatWindow) {
            return;
        }
        int previous = mPlayMode;
        mPlayMode = playMode;
        showState();
        if (previous == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mCallback != null) {
                mCallback.onStopFullScreenPlay();
            }
        }
        if (playMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mCallback != null) {
                mCallback.onStartFullScreenPlay();
            }
        } else if (playMode == SuperPlayerConst.PLAYMODE_FLOAT && mCallback != null) {
            mCallback.onStartFloatWindowPlay();
        }
    }

    /** Back to portrait: leaves full screen when in it, else just turns the activity upright. */
    public void setPorTrait() {
        if (mPlayMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
            requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setOrientation(int orientation) {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayStart);
        super.onDetachedFromWindow();
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public interface onVideoListener {
        void onVideoBack();

        void onVideoShrink();

        void onVideoPlayStart(float time);

        void onVidoePlayEnd();
    }
}
