/*
 * Collects the withdraw page's data, with each withdraw rule a WithdrawNoteRuleBean in a list.
 * Most values are boxed or String, so an absent value reads as null rather than false or 0, and
 * callers check before unboxing. Only the two bind flags and uname have setters.
 */
package com.garrilix.common.bean.tx;

import java.util.List;

/** The withdraw page's data: the balance, the rules, the bound accounts and the checks' texts. */
public class WithdrawUserInfo {
    /**
     * The balance is a String, unlike the double in UserWalletBean, so arithmetic on it needs a
     * parse first.
     */
    private String money;
    private List<WithdrawNoteRuleBean> withdrawNoteRules;
    private Boolean bindZfb;
    private Boolean bindWx;
    /**
     * Has a setter but no getter, so it can be written but not read back through this class.
     */
    private String uname;
    /** "2": no withdrawals left today. */
    private String status;
    private String refreshType;
    private Integer yundong_red_remain;
    /**
     * A Boolean, so it may be null as well as true or false.
     */
    private Boolean captchaVerifyOut;
    private String captchaVerifyOutText;
    /** The verify dialog's text (HTML). */
    private String yzsm;
    private String txguizeUrl;
    /** The home balance's withdrawal waits for the phone check. */
    private Boolean verifyPhone;

    public Boolean getVerifyPhone() {
        return verifyPhone;
    }

    public String getMoney() {
        return money;
    }

    public List<WithdrawNoteRuleBean> getWithdrawNoteRules() {
        return withdrawNoteRules;
    }

    public Boolean getBindZfb() {
        return bindZfb;
    }

    public void setBindZfb(Boolean bindZfb) {
        this.bindZfb = bindZfb;
    }

    public Boolean getBindWx() {
        return bindWx;
    }

    public void setBindWx(Boolean bindWx) {
        this.bindWx = bindWx;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getStatus() {
        return status;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public Integer getYundong_red_remain() {
        return yundong_red_remain;
    }

    public Boolean getCaptchaVerifyOut() {
        return captchaVerifyOut;
    }

    public String getCaptchaVerifyOutText() {
        return captchaVerifyOutText;
    }

    public String getYzsm() {
        return yzsm;
    }

    public String getTxguizeUrl() {
        return txguizeUrl;
    }
}
