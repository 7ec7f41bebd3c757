/*
 * Describes one withdrawal as public fields with accessors: amounts kept as strings, an int
 * withdraw_id and jlsp_num, captcha and verify_mode strings, and two boxed Boolean verification
 * flags. It holds no logic; NewerSevenSignInBean and NewerSecondSignInWithdrawInfoBean both embed
 * it under tx_daata.
 */
package com.garrilix.common.bean.xyjb;

/** The new user's sign-in withdrawal. */
public class NewerSignInWithdrawInfoBean {
    /**
     * Amounts are strings, so any arithmetic must parse them first and cope with null or
     * non-numeric text.
     */
    public String money;
    public String type;
    /**
     * Int fields default to 0 when never set.
     */
    public int withdraw_id;
    public String shengyu_money;
    public String jrqdsy_money;
    public int jlsp_num;
    public String captcha_id;
    public String verify_mode;
    /**
     * Both verification flags are boxed and may be null; unboxing a null one throws.
     */
    public Boolean is_verify_phone;
    public Boolean is_verify_captcha;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(int withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public String getShengyu_money() {
        return shengyu_money;
    }

    public void setShengyu_money(String shengyu_money) {
        this.shengyu_money = shengyu_money;
    }

    public String getJrqdsy_money() {
        return jrqdsy_money;
    }

    public void setJrqdsy_money(String jrqdsy_money) {
        this.jrqdsy_money = jrqdsy_money;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public void setJlsp_num(int jlsp_num) {
        this.jlsp_num = jlsp_num;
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

    public Boolean getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(Boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public Boolean getIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(Boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    /**
     * A second accessor for the same field as getIs_verify_captcha, returning the identical value,
     * null included.
     */
    public Boolean is_verify_captcha() {
        return is_verify_captcha;
    }
}
