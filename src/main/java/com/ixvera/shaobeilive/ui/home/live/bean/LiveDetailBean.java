/*
 * Holds the details of one live session and is Serializable, so the live screens can pass it to
 * their tabs. Most fields are read-only; only is_pwd and is_buy have setters. The static of method
 * lets callers accept either this bean or a LiveVideoBean and work with a LiveDetailBean in both
 * cases.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

import com.ixvera.shaobeilive.ui.home.bean.LivePlayBean;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;

import java.io.Serializable;
import java.util.List;

public class LiveDetailBean implements Serializable {

    private int id;
    private int type;
    private String title;
    private String content;
    private String introduce;
    private String detail_image;
    private String video_url;
    private String share_url;
    private String start_time;
    private String meeting_id;
    /**
     * Because the field is named getPullUrl, its getter is getGetPullUrl. Its entries are
     * PullUrlBean, a LivePlayBean subtype.
     */
    private List<PullUrlBean> getPullUrl;
    private int doctor_id;
    private int home_user_id;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;
    private int is_honored;
    private int is_compere;
    private int is_banned;
    private int is_apply;
    private int is_pwd;
    private int is_buy;
    private String price;
    private String scort;
    private String free_duration;
    private int aplay_member;
    /**
     * Counts such as like_num and fav_num are strings, while the is_ flags are ints.
     */
    private String like_num;
    private String fav_num;
    private String wechat_num;
    private String friend_num;
    private int is_like;
    private int is_fav;

    /**
     * The bean the live screens hand their tabs: a LiveDetailBean as it is, or the lecturer part
     * of a v1 live's LiveVideoBean (LiveVideoActivity).
     */
    public static LiveDetailBean of(Serializable data) {
        // null also fails instanceof, so of(null) returns null. Any other type that is not a
        // LiveDetailBean throws ClassCastException on this cast.
        if (!(data instanceof LiveVideoBean)) {
            return (LiveDetailBean) data;
        }
        LiveVideoBean live = (LiveVideoBean) data;
        // A new bean is built and the argument is left unchanged. Only the eight fields below are
        // copied, so for a LiveVideoBean with id 7 the result has id 7, but content, price, is_buy
        // and the counts stay null or 0.
        LiveDetailBean bean = new LiveDetailBean();
        bean.id = live.getId();
        bean.title = live.getTitle();
        bean.avatar = live.getAvatar();
        bean.nickname = live.getNickname();
        bean.hospital = live.getHospital();
        bean.division = live.getDivision();
        bean.introduce = live.getIntroduce();
        bean.doctor_id = live.getDoctor_id();
        return bean;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduce() {
        return introduce;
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

    public String getStart_time() {
        return start_time;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public List<PullUrlBean> getGetPullUrl() {
        return getPullUrl;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public int getHome_user_id() {
        return home_user_id;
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

    public int getIs_honored() {
        return is_honored;
    }

    public int getIs_compere() {
        return is_compere;
    }

    public int getIs_banned() {
        return is_banned;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public int getIs_pwd() {
        return is_pwd;
    }

    /**
     * This and setIs_buy are the two setters; they let code outside the class change these flags
     * in place.
     */
    public void setIs_pwd(int is_pwd) {
        this.is_pwd = is_pwd;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getPrice() {
        return price;
    }

    public String getScort() {
        return scort;
    }

    public String getFree_duration() {
        return free_duration;
    }

    public int getAplay_member() {
        return aplay_member;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getFav_num() {
        return fav_num;
    }

    public String getWechat_num() {
        return wechat_num;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_fav() {
        return is_fav;
    }

    /**
     * Adds nothing to LivePlayBean; it exists as its own type for the pull-URL list.
     */
    public static class PullUrlBean extends LivePlayBean {
    }
}
