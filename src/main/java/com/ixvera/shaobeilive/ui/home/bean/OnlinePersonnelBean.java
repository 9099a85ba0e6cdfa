/*
 * Holds the avatar and nickname of one person in an online list, read-only through getters.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class OnlinePersonnelBean {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
