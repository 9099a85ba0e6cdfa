/*
 * One applied-for meeting: id, title, cover image, address, begin time and status, with every
 * field except id held as a String.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class ApplyMeetingBean {

    private int id;
    private String title;
    private String cover_image;
    private String address;
    private String begin_time;
    /**
     * Kept as a String, so a status check compares text rather than numbers.
     */
    private String status;

    public int getId() {
        return id;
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

    public String getStatus() {
        return status;
    }
}
