package com.ixvera.shaobeilive.ui.teaching.bean;

public class HealthLibrayBean {

    private int id;

    public int getId() {
        return id;
    }
}
