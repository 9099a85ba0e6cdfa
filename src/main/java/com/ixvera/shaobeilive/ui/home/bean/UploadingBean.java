/*
 * Read-only record of one upload entry: a string id, the uploader's nickname, hospital, division,
 * rank and grade, and a creation time.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class UploadingBean {

    /**
     * A String, as in LibraryBean.Library, so compare it with equals.
     */
    private String id;
    private String nickname;
    private String hospital;
    private String division;
    private String rank;
    private String grade;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDivision() {
        return division;
    }

    public String getRank() {
        return rank;
    }

    public String getGrade() {
        return grade;
    }

    public String getCreate_time() {
        return create_time;
    }
}
