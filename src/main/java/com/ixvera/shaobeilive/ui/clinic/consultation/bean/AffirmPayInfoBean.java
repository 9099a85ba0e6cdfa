/*
 * Holds the figures for confirming a consultation payment as plain get/set pairs with no logic or
 * checks. The amounts and scores are all kept as Strings, so a caller that compares or adds them
 * must parse them first. Each of them may be null until it is set.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.bean;

public class AffirmPayInfoBean {

    private String money;//咨询金额
    private String co_money;//优惠券金额
    private String deduction_score;//抵扣积分
    private String surplus_score; //剩余积分
    /**
     * The only numeric field. It reads 0 when never set, while the String fields read null.
     */
    private int is_adequate;//是否充足
    private String com_monery;//咨询金额   待支付
    private String serve_monery;//服务费    待支付
    private String serve_scort;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCo_money() {
        return co_money;
    }

    public void setCo_money(String co_money) {
        this.co_money = co_money;
    }

    public String getDeduction_score() {
        return deduction_score;
    }

    public void setDeduction_score(String deduction_score) {
        this.deduction_score = deduction_score;
    }

    public String getSurplus_score() {
        return surplus_score;
    }

    public void setSurplus_score(String surplus_score) {
        this.surplus_score = surplus_score;
    }

    /**
     * Returns the stored int as it is; the setter accepts any value.
     */
    public int getIs_adequate() {
        return is_adequate;
    }

    public void setIs_adequate(int is_adequate) {
        this.is_adequate = is_adequate;
    }

    public String getCom_monery() {
        return com_monery;
    }

    public void setCom_monery(String com_monery) {
        this.com_monery = com_monery;
    }

    public String getServe_monery() {
        return serve_monery;
    }

    public void setServe_monery(String serve_monery) {
        this.serve_monery = serve_monery;
    }

    public String getServe_scort() {
        return serve_scort;
    }

    public void setServe_scort(String serve_scort) {
        this.serve_scort = serve_scort;
    }
}
