/*
 * A collected video keyed by info_id rather than id, with a title, a cover image and an int play
 * count.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class CollectVideoBean {

    private int info_id;
    private String title;
    private String cover_image;
    private int play_num;

    public int getInfo_id() {
        return info_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getPlay_num() {
        return play_num;
    }
}
