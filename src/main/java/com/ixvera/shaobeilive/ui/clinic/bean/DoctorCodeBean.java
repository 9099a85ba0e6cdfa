/*
 * Pairs a DoctorBean with a code string; both start null, and the setters store the given
 * reference without checks or copying.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

import com.ixvera.shaobeilive.ui.home.live.bean.DoctorBean;

public class DoctorCodeBean {

    private DoctorBean doctor;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }
}
