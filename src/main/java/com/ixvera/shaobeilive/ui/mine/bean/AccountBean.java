/*
 * Carries an account's name and image values, readable through getters only.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class AccountBean {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
