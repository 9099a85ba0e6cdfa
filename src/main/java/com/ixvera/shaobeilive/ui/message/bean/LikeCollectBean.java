package com.ixvera.shaobeilive.ui.message.bean;

public class LikeCollectBean {

    private int type;
    private int like_id;

    public int getType() {
        return type;
    }

    public int getLike_id() {
        return like_id;
    }
}
