// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.model.FriendDetailBean: a
// user's profile (JSON, filled by Gson by field name).
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class FriendDetailBean implements Serializable {
    private String avatar;
    private String nickname;
    private String gender;
    private String hospital;
    private String division;
    private String territory;
    private String introduce;
    private int is_friend;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDivision() {
        return division;
    }

    public String getTerritory() {
        return territory;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_friend() {
        return is_friend;
    }
}
