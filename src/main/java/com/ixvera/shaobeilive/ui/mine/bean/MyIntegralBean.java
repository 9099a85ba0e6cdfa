/*
 * Groups a list of entries under one date string. Each nested entry has a title and a change
 * value, both strings, readable only through getters.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

import java.util.List;

public class MyIntegralBean {

    private String date;
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String change;

        public String getTitle() {
            return title;
        }

        public String getChange() {
            return change;
        }
    }
}
