/*
 * Holds a type, a content id and a state as strings, readable through getters only.
 */
package com.ixvera.shaobeilive.bean;

public class ShareJumpBean {

    private String type;
    private String contentid;
    private String state;

    public String getType() {
        return type;
    }

    public String getContentid() {
        return contentid;
    }

    public String getState() {
        return state;
    }
}
