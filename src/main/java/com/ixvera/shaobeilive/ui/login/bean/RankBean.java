/*
 * Read-only holder of a single title string, with a getter and no setter.
 */
package com.ixvera.shaobeilive.ui.login.bean;

public class RankBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
