package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * One appointment row for SubscribeAdapter: the id it sends on as data_key, the patient's real
 * name, status, day, time frame and address; getters only.
 */
public class SubscribeBean {

    private int id;
    private String realname;
    private int status;
    private String day;
    private String frame;
    private String address;

    public int getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public int getStatus() {
        return status;
    }

    public String getDay() {
        return day;
    }

    public String getFrame() {
        return frame;
    }

    public String getAddress() {
        return address;
    }
}
