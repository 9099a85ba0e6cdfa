package com.ixvera.video.model;

import java.io.Serializable;

/**
 * The other side of a chat (a patient, a doctor or a group), handed to the chat screen.
 */
public class ReferHealthBean implements Serializable {

    private String id;
    private String userId;
    private String patient_id;
    private String echat_id;
    private String avatar;
    private String nickname;
    private String realname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public String getEchat_id() {
        return echat_id;
    }

    public void setEchat_id(String echat_id) {
        this.echat_id = echat_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
