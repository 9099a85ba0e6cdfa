/*
 * One daily task with a type, title and score, all strings, and an is_finish int flag;
 * setIs_finish lets the flag be updated in place.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class TodayTaskBean {

    private String type;
    private String title;
    private String score;
    private int is_finish;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }
}
