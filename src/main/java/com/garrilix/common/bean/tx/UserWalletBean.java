/*
 * Holds the cash-withdraw screen's data, with the normal and the level withdrawals each a
 * UserWalletItemBean that carries its own rule list. Only the WeChat bind flag and the two captcha
 * fields have setters, so those are the values that can change after the bean is filled.
 */
package com.garrilix.common.bean.tx;

/** The cash-withdraw screen's data: balance, the normal amounts and the level list, binds and checks. */
public class UserWalletBean {
    /**
     * A double, so fractional balances are kept; 0 when unset.
     */
    private double money;
    /**
     * Null when never set, so callers check it before reaching getRule_list.
     */
    private UserWalletItemBean normal_withdraw;
    private UserWalletItemBean level_withdraw;
    private boolean bind_wx;
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;
    /** 2: the account is abnormal and cannot withdraw. */
    private int status;
    private String zysm;
    private String withdraw_rule_url;

    public double getMoney() {
        return money;
    }

    public UserWalletItemBean getNormal_withdraw() {
        return normal_withdraw;
    }

    public UserWalletItemBean getLevel_withdraw() {
        return level_withdraw;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public int getStatus() {
        return status;
    }

    public String getZysm() {
        return zysm;
    }

    public String getWithdraw_rule_url() {
        return withdraw_rule_url;
    }
}
