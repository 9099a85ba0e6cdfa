// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMCallManager: pausing/resuming
// switches the audio/video flags of the conference stream this client publishes (no media).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMCallManager {
    private final EMCallOptions callOptions = new EMCallOptions();

    EMCallManager() {
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        conference().setVoiceOff(true);
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        conference().setVoiceOff(false);
    }

    public void pauseVideoTransfer() throws HyphenateException {
        conference().setVideoOff(true);
    }

    public void resumeVideoTransfer() throws HyphenateException {
        conference().setVideoOff(false);
    }

    private EMConferenceManager conference() throws HyphenateException {
        EMConferenceManager manager = EMClient.getInstance().conferenceManager();
        if (manager.current() == null) {
            throw new HyphenateException(803, "no call in progress");
        }
        return manager;
    }

    /** Video settings of calls; accepted and changing nothing, since nothing is encoded. */
    public static class EMCallOptions {
        public void setVideoResolution(int width, int height) {
        }

        public void setRotation(int rotation) {
        }
    }
}
