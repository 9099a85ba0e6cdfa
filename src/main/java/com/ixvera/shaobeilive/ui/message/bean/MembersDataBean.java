package com.ixvera.shaobeilive.ui.message.bean;

import java.io.Serializable;

public class MembersDataBean implements Serializable {

    private int id;
    private String nickname;
    private String avatar;
    private int is_friend;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
