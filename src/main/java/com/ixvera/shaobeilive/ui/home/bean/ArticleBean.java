/*
 * Read-only record of one article: its content and creation time, its author's avatar, nickname,
 * hospital and division, its counters and flags, and a share link.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class ArticleBean {

    private int id;
    private String title;
    private String content;
    private String create_time;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;
    /**
     * like_num and fav_num are int counts with no setters, unlike VideoBean's, so a changed count
     * needs a new object.
     */
    private int like_num;
    private int fav_num;
    /**
     * is_fav and is_original are int flags, not booleans, and this class gives their values no
     * meaning.
     */
    private int is_fav;
    private int is_original;
    /**
     * Kept as a plain string; nothing here checks its form.
     */
    private String share_url;

    public int getId() {
        return id;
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

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDivision() {
        return division;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getFav_num() {
        return fav_num;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public int getIs_original() {
        return is_original;
    }

    public String getShare_url() {
        return share_url;
    }
}
