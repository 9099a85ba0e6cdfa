/*
 * Holds one video's details as a data object. It has text and image fields, int counters and int
 * flags, all read through getters. Only like_num, fav_num, is_like, is_fav and is_buy have
 * setters, so these are the only values that can change once the object is filled.
 */
package com.ixvera.shaobeilive.ui.home.video.bean;

public class VideoDetailsBean {

    private int id;
    private String title;
    private String introduce;
    private String content;
    private String cover_image;
    private String detail_image;
    private String adv_image;
    private String video_url;
    private String share_url;
    /**
     * Kept as a String even though the name reads as a duration, so parse it before doing any
     * arithmetic with it.
     */
    private String free_duration;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;
    private int play_num;
    private int sales_num;
    private int like_num;
    private int fav_num;
    private int wechat_num;
    private int friend_num;
    /**
     * These int flags carry no meaning inside this class, so callers decide which values count as
     * set.
     */
    private int is_like;
    private int is_fav;
    private int is_free;
    private int is_buy;
    /**
     * Kept as a String, so this class does no numeric formatting or rounding on it.
     */
    private String video_monery;
    private String video_scort;
    private int pop_type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getContent() {
        return content;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDetail_image() {
        return detail_image;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getFree_duration() {
        return free_duration;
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

    public int getPlay_num() {
        return play_num;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * There is no bounds check and any int is stored, negatives included, so a caller that
     * decrements the count must keep it from going below zero.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getFav_num() {
        return fav_num;
    }

    public void setFav_num(int fav_num) {
        this.fav_num = fav_num;
    }

    public int getWechat_num() {
        return wechat_num;
    }

    public int getFriend_num() {
        return friend_num;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * The flag is stored exactly as given, and nothing ties it to like_num. A caller that toggles
     * it must also adjust the count with setLike_num, or the two will disagree.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_fav() {
        return is_fav;
    }

    /**
     * This works like setIs_like: the flag and fav_num are separate values, so the caller keeps
     * them consistent.
     */
    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_buy() {
        return is_buy;
    }

    /**
     * The value is stored as given. No other field changes with it.
     */
    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getVideo_monery() {
        return video_monery;
    }

    public String getVideo_scort() {
        return video_scort;
    }

    public int getPop_type() {
        return pop_type;
    }
}
