/*
 * Holds one entry of the appointment list shown by MakeAppointmentFragment, which parses these
 * from the response with JSONUtils.jsonString2Beans. The fragment uses the id when accepting or
 * refusing an entry. The class extends BasicBean, so it also carries whatever that base declares.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.bean;

import com.ixvera.shaobeilive.base.BasicBean;

public class MakeAppointmentBean extends BasicBean {

    /**
     * Passed as the id parameter to the agree and refuse requests; it is 0 when unset.
     */
    private int id;
    private int doctor_id;
    /**
     * sub_id is a String while id and doctor_id are ints, so these identifiers are not
     * interchangeable without conversion.
     */
    private String sub_id;
    private String call_type;
    private String sub_call_duration;
    private String sub_time;
    private String audit_time;
    private String nickname;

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

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public String getSub_call_duration() {
        return sub_call_duration;
    }

    public void setSub_call_duration(String sub_call_duration) {
        this.sub_call_duration = sub_call_duration;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
