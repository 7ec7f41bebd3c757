/*
 * Holds one withdrawal amount of a UserWalletItemBean's rule list. Setters exist only for the
 * selection flag, the status and the two check fields, so those are the values that can be changed
 * locally; the rest stay as filled.
 */
package com.garrilix.common.bean.tx;

/**
 * A withdrawal amount: its money, the level it needs and the user's level, its status (1 waiting,
 * 2 ready, 3 done, 4 failed, 5 transferring), and the captcha and phone checks it asks for.
 */
public class UserWalletRuleListBean {
    /**
     * Starts false and changes only through setSelect; no other member of this bean reads it.
     */
    private boolean select;
    private int withdraw_id;
    private double money;
    private int level;
    private int user_level;
    private String describe;
    /**
     * One of the status codes listed above the class; 0 means it was never set.
     */
    private int withdraw_status;
    private String withdraw_error_msg;
    private String captcha_id;
    private String verify_mode;
    /**
     * isIs_big and isIs_verify_captcha take their doubled prefix from field names that already
     * begin with is.
     */
    private boolean is_big;
    private boolean is_verify_captcha;
    /**
     * An int, unlike the boolean is_verify_captcha, so the phone check is tested by value rather
     * than as true or false.
     */
    private int is_verify_phone;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public double getMoney() {
        return money;
    }

    public int getLevel() {
        return level;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getDescribe() {
        return describe;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getWithdraw_error_msg() {
        return withdraw_error_msg;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public int getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(int is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }
}
