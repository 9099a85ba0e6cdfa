/*
 * Holds a score string, a live DoctorBean and a list of GiftDataBean entries. Each gift has an id,
 * title, image and scort, all read-only, plus a select flag with a setter that starts false.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

import java.util.List;

public class LiveGiftBean {

    private String score;
    private DoctorBean doctor;
    private List<GiftDataBean> data;

    public String getScore() {
        return score;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public List<GiftDataBean> getData() {
        return data;
    }

    public static class GiftDataBean {

        private int id;
        private String title;
        private String image;
        private String scort;
        /**
         * The only gift field that can be changed from outside the class.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getScort() {
            return scort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
