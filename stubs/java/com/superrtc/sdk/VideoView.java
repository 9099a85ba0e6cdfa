// Stand-in for the Hyphenate (Easemob) SDK's video renderer com.superrtc.sdk.VideoView: a plain
// SurfaceView; nothing is drawn into it (no renderer is rebuilt), so the scale mode changes nothing.
package com.superrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {
    public enum EMCallViewScaleMode {EMCallViewScaleModeAspectFit, EMCallViewScaleModeAspectFill}

    public VideoView(Context context) {
        super(context);
    }

    public void setScaleMode(EMCallViewScaleMode scaleMode) {
    }
}
