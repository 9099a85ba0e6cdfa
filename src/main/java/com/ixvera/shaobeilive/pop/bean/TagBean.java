/*
 * Holds an id and a title, with getters only.
 */
package com.ixvera.shaobeilive.pop.bean;

public class TagBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
