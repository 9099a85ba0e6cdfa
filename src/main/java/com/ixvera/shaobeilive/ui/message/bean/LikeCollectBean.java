package com.ixvera.shaobeilive.ui.message.bean;

public class LikeCollectBean {

    private int type;
    private int like_id;
    private String avatar;
    private String nickname;
    private String title;
    private String create_time;

    public int getType() {
        return type;
    }

    public int getLike_id() {
        return like_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
