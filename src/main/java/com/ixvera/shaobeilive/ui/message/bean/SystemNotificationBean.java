package com.ixvera.shaobeilive.ui.message.bean;

public class SystemNotificationBean {

    private String id;
    private String title;
    private String content;
    private String createtime;
    private int is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
