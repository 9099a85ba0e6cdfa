/*
 * Holds one response about the people in a live room: a total viewer count and four lists of
 * CompereBean entries (guests, rest area, hosts and ordinary users). AudienceListFragment parses
 * this from JSON, reads only the first host entry, and fills one list view for each of the other
 * three lists. Every list may be null, and that code treats null the same as empty.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

import com.ixvera.shaobeilive.base.BasicBean;

import java.util.List;

public class LiveUserBean extends BasicBean {

    /**
     * 观众总数
     */
    private int count;
    /**
     * 嘉宾
     */
    private List<CompereBean> honored;
    /**
     * Shown by AudienceListFragment in a separate "rest area" section. Its item click passes 2 to
     * the popup, where the other lists pass 1.
     */
    private List<CompereBean> rest;
    /**
     * 主持人
     */
    private List<CompereBean> compere;
    /**
     * Ordinary viewers. This list can be null or empty even when count is above zero, because the
     * two values are set separately.
     */
    private List<CompereBean> user;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CompereBean> getCompere() {
        return compere;
    }

    public List<CompereBean> getHonored() {
        return honored;
    }

    public void setHonored(List<CompereBean> honored) {
        this.honored = honored;
    }

    public List<CompereBean> getUser() {
        return user;
    }

    public void setUser(List<CompereBean> user) {
        this.user = user;
    }

    public List<CompereBean> getRest() {
        return rest;
    }

    public void setRest(List<CompereBean> rest) {
        this.rest = rest;
    }

    public void setCompere(List<CompereBean> compere) {
        this.compere = compere;
    }

    /**
     * Inner class, not static, so creating one in code needs an enclosing LiveUserBean instance.
     */
    public class CompereBean extends BasicBean {

        private int type;
        /**
         * Passed as a string to LiveSetPopup.setUserId when the host taps an entry.
         */
        private int user_id;
        /**
         * AudienceListFragment reads the avatar, nickname, division, rank, hospital and level from
         * this without a null check, so a host entry must carry it.
         */
        private DoctorBean doctor;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }
    }


}
