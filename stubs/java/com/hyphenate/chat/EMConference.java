// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMConference (see EMConferenceManager).
package com.hyphenate.chat;

import java.util.EnumMap;
import java.util.Map;

public class EMConference {
    private final String conferenceId;
    private final Map<EMConferenceStream.StreamType, String> pubStreamIds = new EnumMap<>(EMConferenceStream.StreamType.class);
    private volatile EMConferenceManager.EMConferenceRole conferenceRole;

    EMConference(String conferenceId, EMConferenceManager.EMConferenceRole role) {
        this.conferenceId = conferenceId;
        this.conferenceRole = role;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public synchronized String getPubStreamId(EMConferenceStream.StreamType type) {
        return pubStreamIds.get(type);
    }

    public synchronized void setPubStreamId(String streamId, EMConferenceStream.StreamType type) {
        pubStreamIds.put(type, streamId);
    }

    public EMConferenceManager.EMConferenceRole getConferenceRole() {
        return conferenceRole;
    }

    public void setConferenceRole(EMConferenceManager.EMConferenceRole role) {
        conferenceRole = role;
    }
}
