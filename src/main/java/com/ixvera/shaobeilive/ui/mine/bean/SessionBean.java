/*
 * Holds one session row as read-only values. It has an int info_id plus title, cover image,
 * address, begin time and status text, all kept as strings with getters and no setters.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class SessionBean {

    private int info_id;
    private String title;
    private String cover_image;
    private String address;
    private String begin_time;
    private String status_text;

    public int getInfo_id() {
        return info_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getAddress() {
        return address;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getStatus_text() {
        return status_text;
    }
}
