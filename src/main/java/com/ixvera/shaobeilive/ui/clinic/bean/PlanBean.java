/*
 * Holds one plan entry: ids, a day string, matching forenoon and afternoon fields, a creation
 * value, an end marker and an address. The class stores each value as given and computes nothing,
 * so comparisons such as forenoon_apply against forenoon_size are left to callers. It implements
 * Serializable, and every field is a primitive or a String, so the whole object serializes with no
 * extra handling.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

import java.io.Serializable;

public class PlanBean implements Serializable {

    /**
     * The three ids are ints that read 0 when never set, so 0 cannot tell an unset id from a real
     * zero.
     */
    private int id;
    private int doctor_id;
    private int hospital_id;
    /**
     * day and the two frame fields are raw strings; nothing here parses them or checks their
     * format.
     */
    private String day;
    private String forenoon_frame;
    private String afternoon_frame;
    /**
     * Each half-day has a size and an apply count stored as separate ints, with no check that one
     * stays within the other.
     */
    private int forenoon_size;
    private int afternoon_size;
    private int forenoon_apply;
    private int afternoon_apply;
    private int create_time;
    /**
     * is_end is an int rather than a boolean, so any int can be stored, not only 0 and 1.
     */
    private int is_end;
    private String address;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getForenoon_frame() {
        return forenoon_frame;
    }

    public void setForenoon_frame(String forenoon_frame) {
        this.forenoon_frame = forenoon_frame;
    }

    public String getAfternoon_frame() {
        return afternoon_frame;
    }

    public void setAfternoon_frame(String afternoon_frame) {
        this.afternoon_frame = afternoon_frame;
    }

    public int getForenoon_size() {
        return forenoon_size;
    }

    public void setForenoon_size(int forenoon_size) {
        this.forenoon_size = forenoon_size;
    }

    public int getAfternoon_size() {
        return afternoon_size;
    }

    public void setAfternoon_size(int afternoon_size) {
        this.afternoon_size = afternoon_size;
    }

    public int getForenoon_apply() {
        return forenoon_apply;
    }

    public void setForenoon_apply(int forenoon_apply) {
        this.forenoon_apply = forenoon_apply;
    }

    public int getAfternoon_apply() {
        return afternoon_apply;
    }

    public void setAfternoon_apply(int afternoon_apply) {
        this.afternoon_apply = afternoon_apply;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
