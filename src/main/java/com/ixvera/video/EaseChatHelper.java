package com.ixvera.video;

import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.video.activity.ConferenceActivity;

/**
 * Chat-side entry of the video module: an invitation to a consultation that arrives as a chat
 * message (attributes conferenceId, password, msg_extension) opens the conference screen.
 */
public class EaseChatHelper {

    private static EaseChatHelper sInstance;

    private EaseChatHelper() {
    }

    public static synchronized EaseChatHelper getInstance() {
        if (sInstance == null) {
            sInstance = new EaseChatHelper();
        }
        return sInstance;
    }

    /**
     * Joins the conference confId with its password; confrName is the conference's name, which
     * tells a video call from a voice call. Message listeners may call this off the main thread.
     */
    public void goConference(String confId, String password, String confrName) {
        ConferenceActivity.joinConference(MyApplication.getContext(), confId, password, confrName);
    }
}
