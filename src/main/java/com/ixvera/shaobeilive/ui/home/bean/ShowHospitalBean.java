/*
 * Serializable hospital entry with an int id and a title, so it can be put whole into an Intent or
 * Bundle.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.io.Serializable;

public class ShowHospitalBean implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
