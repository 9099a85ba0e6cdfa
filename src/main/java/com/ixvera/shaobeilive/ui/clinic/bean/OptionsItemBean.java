/*
 * Holds one option: id, display name, the en key and a selected flag. The constructors set
 * different subsets, and name and selected are the only fields that can change afterwards.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * One choice of {@link com.ixvera.shaobeilive.widget.OptionsArrView}; {@code en} is the key the
 * search filter sends for it.
 */
public class OptionsItemBean {

    private int id;
    private String name;
    private String en;
    private boolean selected;

    /**
     * Leaves id 0, name and en null, and selected false.
     */
    public OptionsItemBean() {
    }

    public OptionsItemBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Use this form to create an option that starts selected.
     */
    public OptionsItemBean(boolean selected, String name, int id) {
        this.selected = selected;
        this.name = name;
        this.id = id;
    }

    public OptionsItemBean(String name, int id, String en) {
        this.name = name;
        this.id = id;
        this.en = en;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn() {
        return en;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
