/*
 * Holds one filter tag's text and its selection flag, which starts false and is changed by
 * PatientTagAdapter.
 */
package com.ixvera.shaobeilive.pop.bean;

public class PatientTagBean {

    private String tag;
    private boolean selected;

    public PatientTagBean() {
    }

    public PatientTagBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
