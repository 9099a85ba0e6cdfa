/*
 * Holds one library article read-only: id, title, image path, creation time and an int view count.
 * Unlike MyHealthBean it has no is_original flag, which is why the library adapter hides the
 * badge.
 */
package com.ixvera.shaobeilive.ui.teaching.bean;

/**
 * An article of the health-education library (healthy/entrepot).
 */
public class HealthLibrayBean {

    private int id;
    private String title;
    private String image;
    private String create_time;
    private int view_size;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getView_size() {
        return view_size;
    }
}
