/*
 * One applied-for live: id, title, picture URL, start time, aplay_member, an int status and an int
 * live_type.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class ApplyLiveBean {

    private int id;
    private String title;
    private String pic_full_url;
    private String start_time;
    private String aplay_member;
    /**
     * An int here, while ApplyMeetingBean keeps its status as a String, so the two lists compare
     * status differently.
     */
    private int status;
    private int live_type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_full_url() {
        return pic_full_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getAplay_member() {
        return aplay_member;
    }

    public int getStatus() {
        return status;
    }

    public int getLive_type() {
        return live_type;
    }
}
