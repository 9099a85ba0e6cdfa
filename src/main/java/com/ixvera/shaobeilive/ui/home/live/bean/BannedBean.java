/*
 * Holds one user's id, avatar, nickname, hospital, division, rank and level, read-only through
 * getters. It has the profile fields of live DoctorBean but is neither Serializable nor has a
 * select flag.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

public class BannedBean {

    private int user_id;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;
    private String rank;
    private int level;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDivision() {
        return division;
    }

    public String getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }
}
