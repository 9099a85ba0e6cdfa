/*
 * Read-only record of one case in an evaluation list: an int id, name, username and an is_check
 * int flag that is 0 unless set.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class ExpertEvaluationBean {

    private int id;
    private String name;
    private String username;
    private int is_check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public int getIs_check() {
        return is_check;
    }
}
