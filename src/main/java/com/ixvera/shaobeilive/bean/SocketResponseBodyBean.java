/*
 * Carries one message as flat fields covering chat text, gifts, groups, status and sender, plus a
 * nested DataBean. Most fields are only read through getters. Type, msg, content, group_id,
 * admin_id, status and user_id also have setters, so code can fill or adjust a message.
 */
package com.ixvera.shaobeilive.bean;

public class SocketResponseBodyBean {

    private String type;
    private String msg;
    private String nickname;
    private String content;
    private String content_origin;
    private String image;
    private String user_name;
    private String giftTitle;
    /**
     * A primitive, so it reads 0 until set, never null.
     */
    private int gift_num;
    private String name;
    private String gift_image;
    private String content_text;
    private String group_id;
    private String group_count;
    private String admin_id;
    private String content_type;
    /**
     * Null until set; DataBean has getters only, so its id and nickname come from whatever fills
     * the object.
     */
    private DataBean data;
    /**
     * A primitive, so 0 when unset, and setStatus can change it.
     */
    private int status;
    private String user_id;
    private String uuid;
    private String message;
    private String anchor_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_origin() {
        return content_origin;
    }

    public String getImage() {
        return image;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public int getGift_num() {
        return gift_num;
    }

    public String getName() {
        return name;
    }

    public String getGift_image() {
        return gift_image;
    }

    public String getContent_text() {
        return content_text;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_count() {
        return group_count;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    /**
     * Static, so it can exist without an outer message; its int id reads 0 until set.
     */
    public static class DataBean {

        private int id;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
