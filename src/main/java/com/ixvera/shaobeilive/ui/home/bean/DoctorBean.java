/*
 * Read-only record of a title, detail, image, colour and type, all strings. colour and type stay
 * raw text, so any colour parsing or choice by type is done by the caller.
 */
package com.ixvera.shaobeilive.ui.home.bean;

/**
 * One entry of the home page's icon grid.
 */
public class DoctorBean {

    private String title;
    private String detail;
    private String image;
    private String colour;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public String getColour() {
        return colour;
    }

    public String getType() {
        return type;
    }
}
