/*
 * Carries three int counts, subscribe, meeting and live, each 0 until set; setters accept any int,
 * negatives included, since nothing checks range.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

public class NoThingBean {

    private int subscribe;

    private int meeting;

    private int live;


    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getMeeting() {
        return meeting;
    }

    public void setMeeting(int meeting) {
        this.meeting = meeting;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }
}
