package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * One message for SystemMessageAdapter: id, title, content, creation time and is_read, where only
 * 1 counts as read; getters only.
 */
public class SystemMessageBean {

    private int id;
    private String title;
    private String content;
    private String createtime;
    private int is_read;

    public int getId() {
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
}
