package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * Today's meeting: an int id plus title, cover image, category name, address and begin time as
 * strings. There are no setters or constructors, so nothing in this class sets them.
 */
public class ToDayMeetingBean {

    private int id;
    private String title;
    private String cover_image;
    private String cate_name;
    private String address;
    private String begin_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getAddress() {
        return address;
    }

    public String getBegin_time() {
        return begin_time;
    }
}
