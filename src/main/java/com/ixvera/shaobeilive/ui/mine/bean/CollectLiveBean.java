/*
 * A collected live: an int id plus title, picture URL and creation time as Strings; unfilled
 * fields stay null, or 0 for id.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class CollectLiveBean {

    private int id;
    private String title;
    private String pic_full_url;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_full_url() {
        return pic_full_url;
    }

    public String getCreate_time() {
        return create_time;
    }
}
