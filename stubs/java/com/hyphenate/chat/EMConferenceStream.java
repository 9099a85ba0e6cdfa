// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMConferenceStream (no media).
package com.hyphenate.chat;

public class EMConferenceStream {
    public enum StreamType {NORMAL, DESKTOP}

    private String streamId;
    private String streamName;
    private String username;
    /** "appKey_username" of the publisher. */
    String memberName;
    StreamType streamType = StreamType.NORMAL;
    boolean videoOff;
    boolean audioOff;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMemberName() {
        return memberName;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public boolean isVideoOff() {
        return videoOff;
    }

    public boolean isAudioOff() {
        return audioOff;
    }
}
