/*
 * Read-only holder of a single title string, exposed through its one getter.
 */
package com.ixvera.shaobeilive.ui.login.bean;

public class SectionBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
