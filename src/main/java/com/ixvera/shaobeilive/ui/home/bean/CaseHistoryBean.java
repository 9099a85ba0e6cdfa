/*
 * Models a case-history form in three levels: a titled section holds ChildBeanX fields, and each
 * of those may hold ChildBean sub-fields. Most values are read-only, but both field levels expose
 * setCheck_value and the top field level also has setImgList. A form screen can therefore write
 * answers and images back into the same objects it displays. type, is_sex, is_normal and
 * show_child stay raw strings that this class does not interpret.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.util.List;

public class CaseHistoryBean {

    private String title;
    /**
     * Fields of this section in list order; nothing assigns a default, so it may be null.
     */
    private List<ChildBeanX> child;

    public String getTitle() {
        return title;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    /**
     * One form field: value is a list of strings and check_value a single string, and those two
     * with imgList hold its data.
     */
    public static class ChildBeanX {

        private String name;
        private String title;
        private String type;
        /**
         * is_must is an int but is_sex and is_normal are strings, so each must be compared by its
         * own type.
         */
        private int is_must;
        private String is_sex;
        private String is_normal;
        private String unit;
        private String remark;
        private String reference_value;
        /**
         * show_child is text, so any check on it must compare strings, not numbers or booleans.
         */
        private String show_child;
        private List<String> value;
        private String check_value;
        private List<String> imgList;
        /**
         * Nested fields; nothing assigns a default, so this can be null as well as empty.
         */
        private List<ChildBean> child;

        public String getName() {
            return name;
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

        public String getIs_sex() {
            return is_sex;
        }

        public String getIs_normal() {
            return is_normal;
        }

        public String getUnit() {
            return unit;
        }

        public String getRemark() {
            return remark;
        }

        public String getReference_value() {
            return reference_value;
        }

        public String getShow_child() {
            return show_child;
        }

        public List<String> getValue() {
            return value;
        }

        public String getCheck_value() {
            return check_value;
        }

        /**
         * Overwrites the stored answer with no check against type or is_must.
         */
        public void setCheck_value(String check_value) {
            this.check_value = check_value;
        }

        public List<String> getImgList() {
            return imgList;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getImgList.
         */
        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Second-level field: it has show_value where the outer level has remark and show_child,
         * and it has no imgList or children, so nesting stops here.
         */
        public static class ChildBean {

            private String name;
            private String title;
            private String type;
            private int is_must;
            private String is_sex;
            private String is_normal;
            private String unit;
            private String reference_value;
            private String show_value;
            private List<String> value;
            private String check_value;

            public String getName() {
                return name;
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

            public String getIs_sex() {
                return is_sex;
            }

            public String getIs_normal() {
                return is_normal;
            }

            public String getUnit() {
                return unit;
            }

            public String getReference_value() {
                return reference_value;
            }

            public String getShow_value() {
                return show_value;
            }

            public List<String> getValue() {
                return value;
            }

            public String getCheck_value() {
                return check_value;
            }

            /**
             * The same write-back as the outer level's setCheck_value, one level down.
             */
            public void setCheck_value(String check_value) {
                this.check_value = check_value;
            }
        }
    }
}
