package com.ixvera.shaobeilive.utils.hxvideo;

import com.hyphenate.chat.EMConference;

/**
 * Holds the EaseMob conference the user is in (set when a live room is created or joined), so the
 * live screen can read the user's role in it.
 */
public class ConferenceInfo {
    private static final ConferenceInfo INSTANCE = new ConferenceInfo();

    private EMConference conference;

    private ConferenceInfo() {
    }

    public static ConferenceInfo getInstance() {
        return INSTANCE;
    }

    public EMConference getConference() {
        return conference;
    }

    public void setConference(EMConference conference) {
        this.conference = conference;
    }
}
