/*
 * Carries the profile fields read-only, plus a select flag that callers may toggle. Being
 * Serializable, it can travel in an Intent extra.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

import java.io.Serializable;

/**
 * A doctor's public profile.
 */
public class DoctorBean implements Serializable {

    private int user_id;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;
    private String rank;
    private int level;
    /**
     * The only field with a setter. It stays false until setSelect is called and is serialized
     * with the rest.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
