/*
 * Holds a category's id, title and count with a select flag, every field settable. A new instance
 * starts with count 0, select false and title null.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

public class LiveCateListBean {

    private int id;
    private String title;
    private int count;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
