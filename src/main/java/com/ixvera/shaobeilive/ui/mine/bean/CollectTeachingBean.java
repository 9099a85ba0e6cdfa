/*
 * A collected teaching item: an int id plus title, image and creation time as Strings, with
 * getters only.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class CollectTeachingBean {

    private int id;
    private String title;
    private String image;
    private String create_time;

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
}
