/*
 * Holds the message centre's summary: a system group and an interaction group, each an ItemBean
 * with a count, title, msg text and time. There are no setters, so the values come only from
 * however the object is filled.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * The two message groups of the message centre; both come in the same shape.
 */
public class MessageBean {

    private ItemBean system;
    private ItemBean interact;

    public ItemBean getSystem() {
        return system;
    }

    public ItemBean getInteract() {
        return interact;
    }

    public static class ItemBean {

        private int count;
        private String title;
        private String msg;
        private String time;

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }
    }
}
