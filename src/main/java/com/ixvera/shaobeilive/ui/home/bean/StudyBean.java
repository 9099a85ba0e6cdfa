/*
 * Read-only record of an int id, a title, content and a creation time string; fields can only be
 * filled by reflection or from inside the class.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class StudyBean {

    private int id;
    private String title;
    private String content;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
