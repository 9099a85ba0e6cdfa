/*
 * Carries a user's profile summary read-only: nickname, avatar, hospital and com_duration as
 * strings, and level and is_sign_in as ints. Getters only, no setters.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class UserZxBean {

    private String nickname;
    private String avatar;
    private String hospital;
    private int level;
    private int is_sign_in;
    private String com_duration;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHospital() {
        return hospital;
    }

    public int getLevel() {
        return level;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public String getCom_duration() {
        return com_duration;
    }
}
