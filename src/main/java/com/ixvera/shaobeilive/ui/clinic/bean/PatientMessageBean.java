package com.ixvera.shaobeilive.ui.clinic.bean;

import java.util.List;

/**
 * One patient of the clinic's patient list (online_hospital/patient). gender 0 is female, as in
 * the patient detail.
 */
public class PatientMessageBean {

    private int id;
    private String realname;
    private String avatar;
    private int gender;
    private int age;
    private String mobile;
    private List<String> tags;

    public int getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getTags() {
        return tags;
    }
}
