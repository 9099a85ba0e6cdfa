/*
 * Four String fields (avatar, nickname, title and time), read through getters only; any field that
 * is never filled stays null.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class CardBean {

    private String avatar;
    private String nickname;
    private String title;
    private String time;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
