/*
 * Wraps a titled list of task rows. HomeTask holds a DataBean, which holds a title and a List of
 * ListBean rows. Each row carries its text, button label, type, reward and withdraw figures,
 * verification switches, a url and a countdown. Every field is public and also has a getter and
 * setter that read or write it directly with no checks, so both routes see the same value. A fresh
 * instance has data null, so a caller walking data.list must check each level for null.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** A list of home tasks. */
public class HomeTask {
    /**
     * Null until set, so on a fresh instance a chained call such as getData().getList() throws
     * NullPointerException.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The list. */
    public static class DataBean {
        public String title;
        /**
         * setList stores the given reference itself, so later changes to the caller's list show up
         * here and the reverse; null is accepted as well.
         */
        public List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One task row. */
        public static class ListBean {
            /**
             * Row fields keep their underscore names as they stand, and the accessors repeat them
             * literally, so bean-style property names come out as btn_text, rule_id and so on.
             */
            public int id;
            public String title;
            public String desc;
            public String btn_text;
            /**
             * type is free text, unlike the int type fields of the event classes, so comparing it
             * needs equals rather than ==.
             */
            public String type;
            public int rule_id;
            /**
             * money and withdraw_id read 0 when never set, so a zero cannot be told apart from an
             * absent value.
             */
            public double money;
            public int withdraw_id;
            /**
             * The two verification switches default to false; captcha_id and verify_mode stay null
             * until set.
             */
            public boolean is_verify_phone;
            public boolean is_verify_captcha;
            public String captcha_id;
            public String verify_mode;
            public int bmCgStatus;
            public int lives;
            public String url;
            /**
             * countdown is a plain int with no unit fixed here. Nothing in this class decrements
             * it, so it holds whatever was last assigned.
             */
            public int countdown;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getBtn_text() {
                return btn_text;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getRule_id() {
                return rule_id;
            }

            public void setRule_id(int rule_id) {
                this.rule_id = rule_id;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getWithdraw_id() {
                return withdraw_id;
            }

            public void setWithdraw_id(int withdraw_id) {
                this.withdraw_id = withdraw_id;
            }

            public boolean isIs_verify_phone() {
                return is_verify_phone;
            }

            public void setIs_verify_phone(boolean is_verify_phone) {
                this.is_verify_phone = is_verify_phone;
            }

            public boolean isIs_verify_captcha() {
                return is_verify_captcha;
            }

            public void setIs_verify_captcha(boolean is_verify_captcha) {
                this.is_verify_captcha = is_verify_captcha;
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

            public int getBmCgStatus() {
                return bmCgStatus;
            }

            public void setBmCgStatus(int bmCgStatus) {
                this.bmCgStatus = bmCgStatus;
            }

            public int getLives() {
                return lives;
            }

            public void setLives(int lives) {
                this.lives = lives;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getCountdown() {
                return countdown;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }
        }
    }
}
