package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * A collected article (CollectFragment, type 1).
 */
public class EssayBean {

    private int id;
    private String title;
    private String content;
    private String create_time;
    private int view_size;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getView_size() {
        return view_size;
    }
}
