/*
 * Gathers what the home header row shows into one object: the user's figures and page switches in
 * a nested data bean, the list of header tasks, a step total and a loaded flag. The outer fields
 * are filled separately through their setters, so data may be set while taskBeanList is still
 * null. headTaskLoaded is an independent flag, so a null or empty list says nothing by itself
 * about whether loading happened. All fields are public, and every accessor reads or writes them
 * directly with no checks.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** The header row of the home list: the user's steps, gold and money, and the head tasks. */
public class NewHomeMainUserInfo {
    public NewHomeMainUserInfoDataBean data;
    /**
     * setTaskBeanList keeps the caller's list reference, so edits to that list after the call
     * change what this row holds.
     */
    public List<MainHeaderTaskBean> taskBeanList;
    /**
     * An int starting at 0, so a step total above 2147483647 would wrap to a negative value.
     */
    public int stepSum;
    /**
     * Starts false and changes only through setHeadTaskLoaded or a direct write; assigning
     * taskBeanList does not touch it.
     */
    public boolean headTaskLoaded;

    public NewHomeMainUserInfoDataBean getData() {
        return data;
    }

    public void setData(NewHomeMainUserInfoDataBean data) {
        this.data = data;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }


    public void setHeadTaskLoaded(boolean headTaskLoaded) {
        this.headTaskLoaded = headTaskLoaded;
    }

    public boolean isHeadTaskLoaded() {
        return headTaskLoaded;
    }

    /** The user's figures and the home page switches. */
    public static class NewHomeMainUserInfoDataBean {
        /**
         * gold is a whole-number int, while money and xjhb_money are doubles holding fractional
         * amounts; all three read 0 when never set.
         */
        public int gold;
        public double money;
        public double xjhb_money;
        public String nickname;
        /**
         * String fields such as nickname and kf_url stay null until assigned, so calling a method
         * on them without a check throws NullPointerException.
         */
        public String kf_url;
        /**
         * yundong_red_time is an int and lmkhb_zdlq_time a long, so only the latter can hold
         * values past 2147483647.
         */
        public int yundong_red_time;
        public long lmkhb_zdlq_time;
        /**
         * lockMoneyText and lockGoldText are plain switches with no behaviour of their own here;
         * both default to false.
         */
        public boolean lockMoneyText;
        public boolean lockGoldText;
        public boolean baiyuan_guide;
        public String pfhb_icon;
        public String cgpfrk_icon;
        /**
         * The boolean switches from here down, including is_join_hby, default to false, so an
         * unset switch reads the same as one set off.
         */
        public boolean sign_tips;
        public boolean sjtx_switch;
        public boolean bind_zfb;
        public boolean bind_wx;
        public boolean first_tx_switch;
        public boolean xjhb_record;
        public boolean sign_pop_switch;
        /**
         * This is the same SignInDataHomeBean type that MainHeaderTaskBean carries. Its Boolean
         * fields may be null and throw NullPointerException if unboxed directly.
         */
        public SignInDataHomeBean sign_data;
        public boolean is_join_hby;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getXjhb_money() {
            return xjhb_money;
        }

        public void setXjhb_money(double xjhb_money) {
            this.xjhb_money = xjhb_money;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getKf_url() {
            return kf_url;
        }

        public void setKf_url(String kf_url) {
            this.kf_url = kf_url;
        }

        public int getYundong_red_time() {
            return yundong_red_time;
        }

        public void setYundong_red_time(int yundong_red_time) {
            this.yundong_red_time = yundong_red_time;
        }

        public long getLmkhb_zdlq_time() {
            return lmkhb_zdlq_time;
        }

        public void setLmkhb_zdlq_time(long lmkhb_zdlq_time) {
            this.lmkhb_zdlq_time = lmkhb_zdlq_time;
        }

        public boolean isLockMoneyText() {
            return lockMoneyText;
        }

        public void setLockMoneyText(boolean lockMoneyText) {
            this.lockMoneyText = lockMoneyText;
        }

        public boolean isLockGoldText() {
            return lockGoldText;
        }

        public void setLockGoldText(boolean lockGoldText) {
            this.lockGoldText = lockGoldText;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public void setBaiyuan_guide(boolean baiyuan_guide) {
            this.baiyuan_guide = baiyuan_guide;
        }

        public String getPfhb_icon() {
            return pfhb_icon;
        }

        public void setPfhb_icon(String pfhb_icon) {
            this.pfhb_icon = pfhb_icon;
        }

        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        public void setCgpfrk_icon(String cgpfrk_icon) {
            this.cgpfrk_icon = cgpfrk_icon;
        }

        public boolean isSign_tips() {
            return sign_tips;
        }

        public void setSign_tips(boolean sign_tips) {
            this.sign_tips = sign_tips;
        }

        public boolean isSjtx_switch() {
            return sjtx_switch;
        }

        public void setSjtx_switch(boolean sjtx_switch) {
            this.sjtx_switch = sjtx_switch;
        }

        public boolean isBind_zfb() {
            return bind_zfb;
        }

        public void setBind_zfb(boolean bind_zfb) {
            this.bind_zfb = bind_zfb;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public boolean isFirst_tx_switch() {
            return first_tx_switch;
        }

        public void setFirst_tx_switch(boolean first_tx_switch) {
            this.first_tx_switch = first_tx_switch;
        }

        public boolean isXjhb_record() {
            return xjhb_record;
        }

        public void setXjhb_record(boolean xjhb_record) {
            this.xjhb_record = xjhb_record;
        }

        public boolean isSign_pop_switch() {
            return sign_pop_switch;
        }

        public void setSign_pop_switch(boolean sign_pop_switch) {
            this.sign_pop_switch = sign_pop_switch;
        }

        public SignInDataHomeBean getSign_data() {
            return sign_data;
        }

        public void setSign_data(SignInDataHomeBean sign_data) {
            this.sign_data = sign_data;
        }

        public boolean isIs_join_hby() {
            return is_join_hby;
        }

        public void setIs_join_hby(boolean is_join_hby) {
            this.is_join_hby = is_join_hby;
        }
    }
}
