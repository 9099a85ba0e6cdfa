/*
 * Pairs a day string with its list of SchBean entries, on top of whatever BasicBean holds. The
 * list stays null until setSch is called.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import com.ixvera.shaobeilive.base.BasicBean;

import java.util.List;

public class ScheduleBean extends BasicBean {
    private String day;
    private List<SchBean> sch;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<SchBean> getSch() {
        return sch;
    }

    public void setSch(List<SchBean> sch) {
        this.sch = sch;
    }
}
