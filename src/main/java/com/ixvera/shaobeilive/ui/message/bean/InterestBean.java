package com.ixvera.shaobeilive.ui.message.bean;

public class InterestBean {

    private int user_id;
    private String avatar;
    private String nickname;
    private String h_title;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getH_title() {
        return h_title;
    }
}
