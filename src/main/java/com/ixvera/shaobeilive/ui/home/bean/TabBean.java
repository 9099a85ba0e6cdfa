/*
 * Tab entry with a read-only id and title and a selected flag that starts false. setSelected
 * changes only this tab, so a single-choice row must clear the old tab itself.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class TabBean {

    private int id;
    private String title;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
