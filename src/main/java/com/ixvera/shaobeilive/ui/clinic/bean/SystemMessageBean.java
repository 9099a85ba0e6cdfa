package com.ixvera.shaobeilive.ui.clinic.bean;

public class SystemMessageBean {

    private int id;

    public int getId() {
        return id;
    }
}
