/*
 * Holds a schedule time string and two independent boolean flags; the accessors store and return
 * values as given, with no checks.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

import java.io.Serializable;

public class AddScheduleBean implements Serializable {

    private String scheduleTime;

    private boolean isAddSchedule;

    /**
     * Defaults to false; the accessors expose it as bean property select, while field-based tools
     * see the name isSelect.
     */
    private boolean isSelect;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAddSchedule() {
        return isAddSchedule;
    }

    public void setAddSchedule(boolean addSchedule) {
        isAddSchedule = addSchedule;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }
}
