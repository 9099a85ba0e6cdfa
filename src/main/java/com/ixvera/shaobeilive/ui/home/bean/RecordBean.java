package com.ixvera.shaobeilive.ui.home.bean;

/**
 * One treatment in a patient's case history (treatment/case_history); id is the rescue id.
 */
public class RecordBean {

    private int id;
    private String day;
    private String frame;
    private String address;
    private int status;

    public int getId() {
        return id;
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

    public int getStatus() {
        return status;
    }
}
