/*
 * Holds a user id, nickname and avatar, all settable. Being Serializable, it can be put into an
 * Intent or Bundle as a serializable extra.
 */
package com.ixvera.shaobeilive.ui.home.exchange.bean;

import java.io.Serializable;

public class InviteCommentBean implements Serializable {

    private int user_id;
    private String userNick;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
