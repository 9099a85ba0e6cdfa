/*
 * One Serializable time slot made of a times string and a value string, both read-only;
 * ConferenceBean.ScheduleBean.SchBean extends it.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.io.Serializable;

public class SchBean implements Serializable {

    private String times;
    private String value;

    public String getTimes() {
        return times;
    }

    public String getValue() {
        return value;
    }
}
