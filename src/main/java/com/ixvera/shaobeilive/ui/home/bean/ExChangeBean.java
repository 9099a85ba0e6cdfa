/*
 * Read-only record of one exchange post: its title, content, creation time and view count, and its
 * author's avatar, nickname, hospital and division.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class ExChangeBean {

    private int id;
    private String title;
    private String content;
    private String create_time;
    /**
     * An int count with no setter, so a new view count shows only once the object is replaced.
     */
    private int view_size;
    private String avatar;
    private String nickname;
    private String hospital;
    private String division;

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

    public int getView_size() {
        return view_size;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDivision() {
        return division;
    }
}
