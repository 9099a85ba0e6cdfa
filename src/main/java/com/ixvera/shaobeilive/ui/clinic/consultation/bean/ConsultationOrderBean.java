/*
 * Holds one row of the consultation order list. ConsultationOrderFragment builds a list of these
 * with JSONUtils.jsonString2Beans and passes the row's id to the detail screen when the row is
 * tapped.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.bean;

public class ConsultationOrderBean {

    /**
     * Sent under the key id to ConsultationOrderDetailActivity on item click; it reads 0 if never
     * set.
     */
    private int id;
    private String create_time;
    private String sum_duration;
    /**
     * com_monery and serve_scort are doubles, while serve_monery is a String, so code that formats
     * or sums them must treat the two kinds differently.
     */
    private double com_monery;
    private String nickname;
    private double serve_scort;
    private String serve_monery;
    private String order_sn;//订单号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSum_duration() {
        return sum_duration;
    }

    public void setSum_duration(String sum_duration) {
        this.sum_duration = sum_duration;
    }

    public double getCom_monery() {
        return com_monery;
    }

    public void setCom_monery(double com_monery) {
        this.com_monery = com_monery;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getServe_scort() {
        return serve_scort;
    }

    public void setServe_scort(double serve_scort) {
        this.serve_scort = serve_scort;
    }

    public String getServe_monery() {
        return serve_monery;
    }

    public void setServe_monery(String serve_monery) {
        this.serve_monery = serve_monery;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
