package com.ixvera.shaobeilive.ui.message.bean;

import java.io.Serializable;

public class SearchFriendBean implements Serializable {

    private int id;
    private String avatar;
    private String nickname;
    private int gender;
    private String i_title;
    private String r_title;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getI_title() {
        return i_title;
    }

    public String getR_title() {
        return r_title;
    }
}
