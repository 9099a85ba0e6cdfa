/*
 * Pairs a title with a list of string values; both are only read here, with no setters.
 */
package com.ixvera.shaobeilive.bean;

import java.util.List;

public class SearchConfigBean {

    private String title;
    private List<String> value;

    public String getTitle() {
        return title;
    }

    public List<String> getValue() {
        return value;
    }
}
