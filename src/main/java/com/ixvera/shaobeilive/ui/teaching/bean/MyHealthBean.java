package com.ixvera.shaobeilive.ui.teaching.bean;

/**
 * A health-education article row (my articles and the categorised library); is_original 1 marks
 * an article the doctor wrote himself.
 */
public class MyHealthBean {

    private int id;
    private String title;
    private String image;
    private String create_time;
    private int view_size;
    private int is_original;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getView_size() {
        return view_size;
    }

    public int getIs_original() {
        return is_original;
    }
}
