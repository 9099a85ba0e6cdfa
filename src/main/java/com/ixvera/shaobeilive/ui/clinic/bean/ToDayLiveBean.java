package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * Today's live item: title, full picture URL, start time and aplay_member, all strings, with
 * getters and no setters.
 */
public class ToDayLiveBean {

    private String title;
    private String pic_full_url;
    private String start_time;
    private String aplay_member;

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
}
