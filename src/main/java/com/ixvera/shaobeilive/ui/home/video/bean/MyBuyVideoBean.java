/*
 * Holds one video entry: id, title, cover, creation time, play count and is_free flag. All are
 * read-only through getters and read as 0 or null when never set.
 */
package com.ixvera.shaobeilive.ui.home.video.bean;

public class MyBuyVideoBean {

    private int id;
    private String title;
    private String cover_image;
    private String create_time;
    private int play_num;
    private int is_free;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPlay_num() {
        return play_num;
    }

    public int getIs_free() {
        return is_free;
    }
}
