/*
 * Holds what a home withdrawal needs as public fields with plain getters and setters: an amount,
 * an int withdrawal way, two account-bound flags and the phone and captcha check settings. Nothing
 * validates or links the fields, so a caller reads each flag itself. A fresh instance reads 0,
 * false and null throughout.
 */
package com.garrilix.common.bean.walk;

/** What the home balance withdrawal needs: amount, way, bound accounts, checks. */
public class HomeWithdrawMoneyInfo {
    public double money;
    /**
     * An int code with no constants declared in this class; it is 0 when never set.
     */
    public int txType;
    public boolean bind_ali;
    public boolean bind_wx;
    public boolean is_verify_captcha;
    public boolean is_verify_phone;
    /**
     * These strings stay null until assigned, unlike the boolean flags above, which default to
     * false.
     */
    public String captcha_id;
    public String verify_mode;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public boolean isBind_ali() {
        return bind_ali;
    }

    public void setBind_ali(boolean bind_ali) {
        this.bind_ali = bind_ali;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean isIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public void setVerify_mode(String verify_mode) {
        this.verify_mode = verify_mode;
    }
}
