package com.ixvera.shaobeilive.ui.message.bean;

public class GroupVerifyInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String group_id;
        private int user_id;

        public String getGroup_id() {
            return group_id;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
