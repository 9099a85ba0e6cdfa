/*
 * Pairs a key with a list of AddressBooks entries. Each entry describes a doctor by id, avatar,
 * nickname, mobile, hospital and division, plus a count.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

import java.util.List;

public class AddressBooksBean {

    private String key;
    /**
     * Has no initializer, so it stays null unless it is filled.
     */
    private List<AddressBooks> data;

    public String getKey() {
        return key;
    }

    public List<AddressBooks> getData() {
        return data;
    }

    /**
     * Static, so an entry holds no reference to its enclosing group.
     */
    public static class AddressBooks {

        private int doctor_id;
        private String avatar;
        private String nickname;
        private String mobile;
        private String hospital;
        private String division;
        private int count;

        public int getDoctor_id() {
            return doctor_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDivision() {
            return division;
        }

        public int getCount() {
            return count;
        }
    }
}
