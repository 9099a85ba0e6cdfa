package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * A published questionnaire in the collection list (GatherActivity).
 */
public class GatherBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
