package com.ixvera.shaobeilive.ui.message.bean;

public class InterestBean {

    private int user_id;

    public int getUser_id() {
        return user_id;
    }
}
