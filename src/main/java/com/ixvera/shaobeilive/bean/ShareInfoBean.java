/*
 * Holds the icon, title, text and link of one share as four plain string fields, each with a
 * getter and a setter, so a caller can build the share field by field.
 */
package com.ixvera.shaobeilive.bean;

public class ShareInfoBean {

    private String icon;
    private String content;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
