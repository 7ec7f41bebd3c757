/*
 * Holds an offer's amount and title as strings in public fields with getter and setter pairs;
 * BaiYuanTKEvent carries one of these.
 */
package com.garrilix.common.bean.walk;

/** A hundred-yuan red packet offer. */
public class BaiYuanListBean {
    public String money;
    public String title;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
