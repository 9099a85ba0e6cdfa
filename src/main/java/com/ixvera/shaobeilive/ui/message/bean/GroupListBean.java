package com.ixvera.shaobeilive.ui.message.bean;

public class GroupListBean {

    private int id;
    private String group_id;
    private String group_name;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
