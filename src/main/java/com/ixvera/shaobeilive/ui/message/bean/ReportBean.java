package com.ixvera.shaobeilive.ui.message.bean;

public class ReportBean {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
