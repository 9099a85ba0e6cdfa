/*
 * Serializable base record for a video, extended by LiveVideoBean, so either type can be put whole
 * into an Intent or Bundle. Besides display fields it holds counters and int flags for the current
 * user's like and favourite. Setters exist only for id, like_num, fav_num, is_like and is_fav, so
 * a screen can apply a like or favourite locally and keep the count and flag in step.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String cover_image;
    private String detail_image;
    private String video_url;
    private String share_url;
    private String create_time;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;
    private String territory;
    /**
     * play_num, wechat_num and friend_num have no setters and change only with a new object.
     */
    private int play_num;
    private int like_num;
    private int fav_num;
    private int wechat_num;
    private int friend_num;
    /**
     * Int flags; nothing here links them to like_num or fav_num, so toggling one needs a matching
     * count update by the caller.
     */
    private int is_like;
    private int is_fav;
    /**
     * An int flag with no setter; the class holds no password itself.
     */
    private int has_pwd;

    public int getId() {
        return id;
    }

    /**
     * Changes only the id; no other field is touched.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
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

    public String getVideo_url() {
        return video_url;
    }

    public String getShare_url() {
        return share_url;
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

    public String getTerritory() {
        return territory;
    }

    public int getPlay_num() {
        return play_num;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * Stores the count as given, with no lower bound, so subtracting 1 from 0 stores -1.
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
     * Sets only the flag; like_num stays as it was unless setLike_num is also called.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getHas_pwd() {
        return has_pwd;
    }
}
