/*
 * Holds the task's title, money and button text as strings; the money is kept as text, so any
 * arithmetic on it needs a parse first.
 */
package com.garrilix.common.bean.walk;

/** The withdraw (ATM) task. */
public class ATMTaskInfo {
    public String title;
    public String money;
    public String btn_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }
}
