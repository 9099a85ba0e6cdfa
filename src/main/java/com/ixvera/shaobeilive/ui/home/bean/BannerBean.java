/*
 * Holds only one image string for a banner slide, read through getImage.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class BannerBean {

    private String image;

    public String getImage() {
        return image;
    }
}
