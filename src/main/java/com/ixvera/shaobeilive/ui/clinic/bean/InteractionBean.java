package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * One interaction message as parsed data: the sender's nickname and avatar, its title, content and
 * creation time, the read flag, and the ints typelike and content_id. Every field has a getter
 * except status, which can only be set, so status is the one value callers change.
 */
public class InteractionBean {

    private int id;
    private int typelike;
    private int content_id;
    private String nickname;
    private String avatar;
    private String title;
    private String content;
    private String create_time;
    private int is_read;
    private String status;

    public int getId() {
        return id;
    }

    public int getTypelike() {
        return typelike;
    }

    public int getContent_id() {
        return content_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
