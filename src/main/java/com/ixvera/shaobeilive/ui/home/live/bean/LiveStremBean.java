/*
 * Plain data holder that extends BasicBean and keeps six strings for a live stream's push setup:
 * push server, CDN, push code, RTMP address, output id and app name. Each field has a getter and
 * setter whose name keeps the field's underscore spelling, and no method checks or converts its
 * value.
 */
package com.ixvera.shaobeilive.ui.home.live.bean;

import com.ixvera.shaobeilive.base.BasicBean;

public class LiveStremBean extends BasicBean {

    private String push_server;
    private String cdn;
    private String push_code;
    /**
     * Kept as an unparsed string; nothing here checks that it is a valid RTMP address.
     */
    private String rtmp;
    private String out_put_id;
    private String app_name;

    public String getPush_server() {
        return push_server;
    }

    public void setPush_server(String push_server) {
        this.push_server = push_server;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getPush_code() {
        return push_code;
    }

    public void setPush_code(String push_code) {
        this.push_code = push_code;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public String getOut_put_id() {
        return out_put_id;
    }

    public void setOut_put_id(String out_put_id) {
        this.out_put_id = out_put_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
