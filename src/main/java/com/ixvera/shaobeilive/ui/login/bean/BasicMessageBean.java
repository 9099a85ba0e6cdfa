/*
 * A read-only data object: every field is private and has only a getter, so nothing in this class
 * changes a value after the object is filled. Ids and codes are ints, while age, rank, clinic_time
 * and similar values are Strings that callers must parse if they need numbers.
 */
package com.ixvera.shaobeilive.ui.login.bean;

/**
 * The signed-in doctor's profile, as login and the profile endpoints return it.
 */
public class BasicMessageBean {

    private int id;
    private int user_id;
    private String uuid;
    /**
     * Returned exactly as stored; this class neither checks nor refreshes it.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * This int code is not interpreted anywhere in this class.
     */
    private int gender;
    /**
     * A String rather than an int, so it may hold non-numeric text and must be parsed before any
     * arithmetic.
     */
    private String age;
    private String hospital;
    private String division;
    private String rank;
    private int level;
    private int genre;
    private String specialty;
    private String territory;
    private String introduce;
    private String clinic_time;
    private int province_id;
    /**
     * These int flags have no meaning assigned inside this class; callers decide how to read them.
     */
    private int is_sign_in;
    private int doctor_status;
    private int show_book;
    private int is_cash_password;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getAge() {
        return age;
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

    public int getLevel() {
        return level;
    }

    public int getGenre() {
        return genre;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getTerritory() {
        return territory;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getClinic_time() {
        return clinic_time;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public int getDoctor_status() {
        return doctor_status;
    }

    public int getShow_book() {
        return show_book;
    }

    public int getIs_cash_password() {
        return is_cash_password;
    }
}
