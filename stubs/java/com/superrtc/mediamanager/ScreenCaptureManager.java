// Stand-in for the Hyphenate (Easemob) SDK's com.superrtc.mediamanager.ScreenCaptureManager: it keeps
// the capture state but never captures the screen (no media projection or encoder is rebuilt), so
// the callback never gets a bitmap.
package com.superrtc.mediamanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class ScreenCaptureManager {
    public enum State {IDLE, RUNNING}

    public interface ScreenCaptureCallback {
        void onBitmap(Bitmap bitmap);
    }

    private static final ScreenCaptureManager INSTANCE = new ScreenCaptureManager();

    public volatile State state = State.IDLE;
    private boolean initialized;

    public static ScreenCaptureManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        initialized = true;
    }

    public void setScreenCaptureCallback(ScreenCaptureCallback callback) {
    }

    /** Takes the media-projection grant; capture counts as running once init has been called. */
    public void start(int resultCode, Intent data) {
        if (initialized) {
            state = State.RUNNING;
        }
    }

    public void stop() {
        state = State.IDLE;
    }
}
