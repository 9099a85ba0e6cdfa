/*
 * Holds a category's id and title, both readable and writable through plain getters and setters.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class VideoCateListBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
