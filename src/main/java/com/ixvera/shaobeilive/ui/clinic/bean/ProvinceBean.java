package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * A province's id and name, with getters and no setters.
 */
public class ProvinceBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
