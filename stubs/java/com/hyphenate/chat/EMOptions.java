// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMOptions. Only the app key is used
// (conference member names); the other settings concern a server and attachments, which the
// in-process chat does not have, so they are accepted and change nothing.
package com.hyphenate.chat;

public class EMOptions {
    private String appKey;

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setAutoTransferMessageAttachments(boolean value) {
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
