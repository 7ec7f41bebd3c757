package com.garrilix.common.bean.xyjb;

/** The answer of a sign-in withdrawal. */
public class NewerSignInWithdrawResultBean {
    public String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
