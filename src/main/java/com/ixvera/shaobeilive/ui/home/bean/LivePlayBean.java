package com.ixvera.shaobeilive.ui.home.bean;

import java.io.Serializable;

/**
 * One pull address of a live stream.
 */
public class LivePlayBean implements Serializable {

    private String flv;

    public String getFlv() {
        return flv;
    }
}
