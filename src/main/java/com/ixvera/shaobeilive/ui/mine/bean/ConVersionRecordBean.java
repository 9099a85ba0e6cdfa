/*
 * All four fields are Strings; ConVersionRecordAdapter shows integral after a minus sign and
 * passes thumb_image through NetUrlUtils.createPhotoUrl.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * One points exchange, a row of ConVersionRecordActivity.
 */
public class ConVersionRecordBean {

    private String title;
    private String thumb_image;
    private String integral;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreate_time() {
        return create_time;
    }
}
