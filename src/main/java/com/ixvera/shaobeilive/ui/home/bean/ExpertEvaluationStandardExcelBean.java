/*
 * A scoring standard in three levels: the top object has an id, a message and a list of DataBean
 * sections, and each section has a number, a title and ChildBean items. Only ChildBean.value can
 * be set after creation, so an entered score is stored back on the item that described it.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.util.List;

public class ExpertEvaluationStandardExcelBean {

    private int id;
    private String msg;
    private List<DataBean> data;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One numbered section. number is a string, so sorting sections by it as text would put "10"
     * before "2".
     */
    public static class DataBean {

        private String number;
        private String title;
        private List<ChildBean> child;

        public String getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {

            private String name;
            private String number;
            private String title;
            private String type;
            private int is_must;
            /**
             * A string; using it as a limit needs a numeric parse, and that parse fails on
             * non-numeric text.
             */
            private String max_number;
            private String value;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public int getIs_must() {
                return is_must;
            }

            public String getMax_number() {
                return max_number;
            }

            public String getValue() {
                return value;
            }

            /**
             * Overwrites the value with no check against max_number or is_must.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
