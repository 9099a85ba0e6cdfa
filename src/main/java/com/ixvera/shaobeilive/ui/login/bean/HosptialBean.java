/*
 * Read-only record of a hospital: its numeric id, title and address, exposed through getters only.
 */
package com.ixvera.shaobeilive.ui.login.bean;

public class HosptialBean {

    private int id;
    private String title;
    private String address;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
