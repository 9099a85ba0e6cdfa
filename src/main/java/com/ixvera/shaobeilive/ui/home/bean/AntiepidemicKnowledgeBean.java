/*
 * Read-only record of one knowledge item with an int id, a title, an image string and its creation
 * time. Fields have no setters, so they can only be filled by reflection or from inside the class.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class AntiepidemicKnowledgeBean {

    private int id;
    private String title;
    private String image;
    private String create_time;
    /**
     * A second time string kept beside create_time; nothing here derives one from the other.
     */
    private String create_time_text;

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

    public String getCreate_time_text() {
        return create_time_text;
    }
}
