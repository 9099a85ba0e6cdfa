package com.ixvera.shaobeilive.ui.teaching.bean;

public class MyHealthBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
