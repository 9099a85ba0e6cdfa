// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.media.EMCallSurfaceView: the view a
// conference stream is bound to; nothing is drawn into it (see com.superrtc.sdk.VideoView).
package com.hyphenate.media;

import android.content.Context;

import com.superrtc.sdk.VideoView;

public class EMCallSurfaceView extends VideoView {
    public EMCallSurfaceView(Context context) {
        super(context);
    }
}
