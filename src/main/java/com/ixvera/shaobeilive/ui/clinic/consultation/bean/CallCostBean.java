/*
 * Carries the cost summary of a call as plain get/set pairs, with no validation and no derived
 * values. Durations, money and score values are all Strings and are returned exactly as set.
 * Nothing here checks that totalduration covers duration or that totalMonery agrees with the other
 * amounts.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.bean;

public class CallCostBean {

    private String order_sn;
    private String nickanme;
    private String o_money;
    private String duration;
    private String totalduration;
    /**
     * The single int field. It reads 0 until set, whereas every String field reads null.
     */
    private int is_com_duration;
    /**
     * totalScore, comMonery and totalMonery use camelCase while the other fields use underscores;
     * each getter and setter follows its own field's form.
     */
    private String totalScore;
    private String comMonery;
    private String totalMonery;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getNickanme() {
        return nickanme;
    }

    public void setNickanme(String nickanme) {
        this.nickanme = nickanme;
    }

    public String getO_money() {
        return o_money;
    }

    public void setO_money(String o_money) {
        this.o_money = o_money;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTotalduration() {
        return totalduration;
    }

    public void setTotalduration(String totalduration) {
        this.totalduration = totalduration;
    }

    public int getIs_com_duration() {
        return is_com_duration;
    }

    public void setIs_com_duration(int is_com_duration) {
        this.is_com_duration = is_com_duration;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getComMonery() {
        return comMonery;
    }

    public void setComMonery(String comMonery) {
        this.comMonery = comMonery;
    }

    public String getTotalMonery() {
        return totalMonery;
    }

    public void setTotalMonery(String totalMonery) {
        this.totalMonery = totalMonery;
    }
}
