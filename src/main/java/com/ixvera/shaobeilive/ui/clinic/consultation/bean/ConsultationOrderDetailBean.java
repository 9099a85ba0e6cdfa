package com.ixvera.shaobeilive.ui.clinic.consultation.bean;

import java.util.List;

/**
 * Detail of one consultation order: order_sn, pay_status, name, init_time and end_time, nicknames,
 * com_monery and serve_scort as doubles, serve_monery as a string, and arr, a list of payment
 * entries; getters only.
 */
public class ConsultationOrderDetailBean {

    private String order_sn;
    private int pay_status;
    private String name;
    private String init_time;
    private String end_time;
    private String nicknames;
    private double com_monery;
    private double serve_scort;
    private String serve_monery;
    /**
     * Nothing here initialises arr, so it is null unless filled; check it before iterating.
     */
    private List<ArrBean> arr;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getName() {
        return name;
    }

    public String getInit_time() {
        return init_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getNicknames() {
        return nicknames;
    }

    public double getCom_monery() {
        return com_monery;
    }

    public double getServe_scort() {
        return serve_scort;
    }

    public String getServe_monery() {
        return serve_monery;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    /**
     * One payment entry: its order_sn, pay time, pay type and total_monery, all kept as strings.
     */
    public static class ArrBean {

        private String order_sn;
        private String pay_time;
        private String pay_type;
        private String total_monery;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getTotal_monery() {
            return total_monery;
        }
    }
}
