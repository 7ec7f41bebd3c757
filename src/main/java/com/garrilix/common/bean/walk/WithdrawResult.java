/*
 * Holds a withdrawal's answer: the amount, a risk code with its tips, the pay type, contact and
 * account details, and a second group of submit fields for the next step.
 */
package com.garrilix.common.bean.walk;

/** The answer of a withdrawal. */
public class WithdrawResult {
    public double money;
    /**
     * risk, payType and contact_tips are int codes with no constants declared here; each reads 0
     * when unset.
     */
    public int risk;
    public String riskTips;
    public int payType;
    public int contact_tips;
    public String wechat_account;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getRisk() {
        return risk;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public String getRiskTips() {
        return riskTips;
    }

    public void setRiskTips(String riskTips) {
        this.riskTips = riskTips;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getContact_tips() {
        return contact_tips;
    }

    public void setContact_tips(int contact_tips) {
        this.contact_tips = contact_tips;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    // The withdraw page's submit: "1" asks for the second step; a big withdraw goes to customer service.
    public String prepay;
    /**
     * A boxed Boolean, so isIs_big returns null when it is unset, and a test such as if
     * (r.isIs_big()) then throws NullPointerException.
     */
    public Boolean is_big;
    public String withdraw_tips2;
    public String detx_btn_text;
    public String waiter_url;

    /**
     * From prepay onward only getters exist, though these fields can still be written directly
     * because they are public.
     */
    public String getPrepay() {
        return prepay;
    }

    public Boolean isIs_big() {
        return is_big;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public String getDetx_btn_text() {
        return detx_btn_text;
    }

    public String getWaiter_url() {
        return waiter_url;
    }
}
