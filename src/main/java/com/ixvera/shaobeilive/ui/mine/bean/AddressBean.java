/*
 * An address record with an id, a name, a phone number, the address text and a default flag; being
 * Serializable, it can travel in a Bundle or an Intent extra.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private int id;
    private String user_name;
    private String user_phone;
    private String user_address;
    private int is_default;

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_address() {
        return user_address;
    }

    public int getIs_default() {
        return is_default;
    }

    /**
     * The only setter, so the default flag can change locally without rebuilding the record.
     */
    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
