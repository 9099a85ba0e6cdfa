package com.ixvera.shaobeilive.ui.message.bean;

public class GroupVerifyInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String group_id;
        private int user_id;
        private String avatar;
        private String nickname;
        private String group_name;
        /** 0 waiting, 1 accepted, 2 refused. */
        private int status;

        public String getGroup_id() {
            return group_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getStatus() {
            return status;
        }
    }
}
