// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMStreamParam. Type and audio/video
// flags go to the published stream; the capture settings are accepted and change nothing, since
// no media is captured or encoded.
package com.hyphenate.chat;

import android.view.View;

public class EMStreamParam {
    private EMConferenceStream.StreamType streamType = EMConferenceStream.StreamType.NORMAL;
    private boolean audioOff;
    private boolean videoOff;

    public EMConferenceStream.StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(EMConferenceStream.StreamType streamType) {
        this.streamType = streamType;
    }

    public boolean isAudioOff() {
        return audioOff;
    }

    public void setAudioOff(boolean audioOff) {
        this.audioOff = audioOff;
    }

    public boolean isVideoOff() {
        return videoOff;
    }

    public void setVideoOff(boolean videoOff) {
        this.videoOff = videoOff;
    }

    public void setShareView(View shareView) {
    }

    public void setVideoWidth(int videoWidth) {
    }

    public void setVideoHeight(int videoHeight) {
    }

    public void setMinVideoKbps(int minVideoKbps) {
    }
}
