/*
 * Carries a seven-day sign-in state as plain public fields with matching getters and setters: a
 * nested NewerSignInWithdrawInfoBean under tx_daata, a list of DailyGold entries, two Boolean
 * flags and three strings. Each field can be read or written directly or through its accessor, and
 * both paths touch the same value. The object does no checking, so every reference field,
 * including the list and its entries, stays null until something assigns it.
 */
package com.garrilix.common.bean.xyjb;

import java.util.List;

/** The new user's seven-day sign-in. */
public class NewerSevenSignInBean {
    public NewerSignInWithdrawInfoBean tx_daata;
    public String txgz_url;
    /**
     * Boxed Boolean, so an unset value is null rather than false; unboxing it in a condition
     * throws NullPointerException.
     */
    public Boolean signed_finish;
    public Boolean sign_pop_switch;
    /**
     * The getter hands back this same list reference, so changes made through it show up here.
     */
    public List<DailyGold> daily_gold;
    public String yue_text;
    public String gdydz_qiandao_text1;

    public NewerSignInWithdrawInfoBean getTx_daata() {
        return tx_daata;
    }

    public void setTx_daata(NewerSignInWithdrawInfoBean tx_daata) {
        this.tx_daata = tx_daata;
    }

    public String getTxgz_url() {
        return txgz_url;
    }

    public void setTxgz_url(String txgz_url) {
        this.txgz_url = txgz_url;
    }

    public Boolean getSigned_finish() {
        return signed_finish;
    }

    public void setSigned_finish(Boolean signed_finish) {
        this.signed_finish = signed_finish;
    }

    public Boolean getSign_pop_switch() {
        return sign_pop_switch;
    }

    public void setSign_pop_switch(Boolean sign_pop_switch) {
        this.sign_pop_switch = sign_pop_switch;
    }

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<DailyGold> daily_gold) {
        this.daily_gold = daily_gold;
    }

    public String getYue_text() {
        return yue_text;
    }

    public void setYue_text(String yue_text) {
        this.yue_text = yue_text;
    }

    public String getGdydz_qiandao_text1() {
        return gdydz_qiandao_text1;
    }

    public void setGdydz_qiandao_text1(String gdydz_qiandao_text1) {
        this.gdydz_qiandao_text1 = gdydz_qiandao_text1;
    }

    /** One sign-in day. */
    public static class DailyGold {
        /**
         * Unset int fields default to 0, so a day, today, is_signed or jlsp_num of 0 cannot be
         * told apart from a missing value.
         */
        public int day;
        public String money;
        public int today;
        /**
         * is_today is a boxed Boolean while today and is_signed are ints, so only this one of the
         * three can be null.
         */
        public Boolean is_today;
        public int is_signed;
        public int jlsp_num;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public Boolean getIs_today() {
            return is_today;
        }

        public void setIs_today(Boolean is_today) {
            this.is_today = is_today;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public int getJlsp_num() {
            return jlsp_num;
        }

        public void setJlsp_num(int jlsp_num) {
            this.jlsp_num = jlsp_num;
        }
    }
}
