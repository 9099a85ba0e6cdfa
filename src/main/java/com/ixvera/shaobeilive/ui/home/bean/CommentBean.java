/*
 * Read-only record of one comment: its author's avatar and nickname, the text, the creation time
 * and the like count and flag.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class CommentBean {

    private int id;
    private String avatar;
    private String nickname;
    private String comment;
    private String create_time;
    private int like_num;
    /**
     * is_like is an int flag beside the like_num count; neither has a setter, so toggling a like
     * means replacing the object.
     */
    private int is_like;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment() {
        return comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }
}
