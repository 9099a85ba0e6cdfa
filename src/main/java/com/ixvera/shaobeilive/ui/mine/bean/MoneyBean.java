/*
 * Holds a money amount together with a list of entries, read-only through getters. Each entry
 * carries a memo, an amount and a creation time, all kept as strings.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

import java.util.List;

public class MoneyBean {

    // The wallet balance, sent along with the list of changes.
    private String money;
    private List<DataBean> data;

    public String getMoney() {
        return money;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the list. Its money is a string like the outer one, so any arithmetic on it
     * needs parsing first.
     */
    public static class DataBean {

        private String memo;
        private String money;
        private String createtime;

        public String getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
