/*
 * Holds one listing entry for a live session. The ids, type, live_type, status and is_open are
 * ints; the title, cover address, start time and lecturer nickname and identity are strings. All
 * are read-only through getters, so a value that was never set reads as 0 or null.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

public class LiveDivisionBean {

    private int id;
    private int type;
    private int live_type;
    private int status;
    private String title;
    private String pic_full_url;
    private String start_time;
    private int doctor_id;
    private String nickname;
    private String identity;
    private int aplay_member;
    private int is_open;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getLive_type() {
        return live_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_full_url() {
        return pic_full_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIdentity() {
        return identity;
    }

    public int getAplay_member() {
        return aplay_member;
    }

    public int getIs_open() {
        return is_open;
    }
}
