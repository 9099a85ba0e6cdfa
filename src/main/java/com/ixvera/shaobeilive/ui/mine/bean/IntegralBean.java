/*
 * Points-mall data: a score String and a list of DataBean goods, each with an int id and a title,
 * thumb image, price and integral held as Strings.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

import java.util.List;

public class IntegralBean {

    private String score;
    /**
     * Has no initializer, so it stays null unless it is filled.
     */
    private List<DataBean> data;

    public String getScore() {
        return score;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static, so a goods entry carries no reference to the outer response.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String thumb_image;
        /**
         * price and integral are Strings, so they are shown or compared as text unless parsed
         * first.
         */
        private String price;
        private String integral;
        // Sent by the goods detail (CommodityDetailsActivity) only.
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public String getContent() {
            return content;
        }
    }
}
