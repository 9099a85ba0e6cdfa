package com.ixvera.shaobeilive.ui.message.bean;

import java.util.List;

public class NewFriendBean {

    private String time;
    private List<FriendBean> data;

    public String getTime() {
        return time;
    }

    public List<FriendBean> getData() {
        return data;
    }

    public static class FriendBean {

        private int user_id;
        private String avatar;
        private String nickname;
        private String h_title;
        private int status;

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getH_title() {
            return h_title;
        }

        public int getStatus() {
            return status;
        }
    }
}
