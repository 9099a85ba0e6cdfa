/*
 * Holds a money string and a list of options. Each option has money, score and elseMoney strings
 * plus a select flag. Only money, elseMoney and select have setters, so a list screen can mark the
 * chosen option and rewrite amounts on the client side.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.bean;

import java.util.List;

public class IntegralCZListBean {

    private String money;
    private List<DataBean> data;

    public String getMoney() {
        return money;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String money;
        private String score;
        private String elseMoney;
        /**
         * Nothing here keeps select unique across the list. Keeping at most one option selected is
         * up to the callers of setSelect.
         */
        private boolean select;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getScore() {
            return score;
        }

        public String getElseMoney() {
            return elseMoney;
        }

        public void setElseMoney(String elseMoney) {
            this.elseMoney = elseMoney;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
