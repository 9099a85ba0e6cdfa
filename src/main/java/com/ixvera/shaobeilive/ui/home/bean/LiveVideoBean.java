/*
 * Adds live-only fields to VideoBean, which also makes it Serializable. Of its own fields, only
 * status has a setter, so a broadcast's state can be changed in place.
 */
package com.ixvera.shaobeilive.ui.home.bean;

/**
 * A live broadcast in a list or detail; the fields it shares with a recorded video are in
 * {@link VideoBean}.
 */
public class LiveVideoBean extends VideoBean {

    private String status;
    /**
     * play_type and is_apply are ints, while status and start_time are strings.
     */
    private int play_type;
    private String start_time;
    private String aplay_member;
    private String introduce;
    private int is_apply;
    private String pic_full_url;
    /**
     * pull_url and getPullUrl are two separate strings; the second one's getter is getGetPullUrl,
     * so the two are easy to mix up.
     */
    private String pull_url;
    private String getPullUrl;
    /**
     * An int that is 0 unless set.
     */
    private int doctor_id;

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPlay_type() {
        return play_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getAplay_member() {
        return aplay_member;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public String getPic_full_url() {
        return pic_full_url;
    }

    public String getPull_url() {
        return pull_url;
    }

    public String getGetPullUrl() {
        return getPullUrl;
    }
}
