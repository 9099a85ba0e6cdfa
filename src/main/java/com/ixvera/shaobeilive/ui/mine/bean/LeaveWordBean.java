/*
 * Holds one message as read-only values: a type, the text content, an avatar, a creation time and
 * an int flag is_my_send. It has getters and no setters.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class LeaveWordBean {

    private String type;
    private String content;
    private String avatar;
    private String create_time;
    private int is_my_send;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_my_send() {
        return is_my_send;
    }
}
