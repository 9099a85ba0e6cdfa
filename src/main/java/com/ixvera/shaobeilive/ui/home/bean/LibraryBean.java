/*
 * Wraps a list of Library entries under data. Each entry is a read-only document record: its name
 * and creation time, and its uploader's nickname, hospital, division and rank.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.util.List;

public class LibraryBean {

    private List<Library> data;

    public List<Library> getData() {
        return data;
    }

    public static class Library {

        /**
         * id is a String here, so compare it with equals, not ==.
         */
        private String id;
        private String name;
        private String create_time;
        private String nickname;
        private String hospital;
        private String division;
        private String rank;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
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

        public String getRank() {
            return rank;
        }
    }
}
