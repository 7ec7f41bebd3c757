package com.garrilix.common.bean.xyjb;

/** The answer of a red packet's withdrawal: the money paid and its account (1 WeChat, 2 Alipay). */
public class EnvelopeWithdrawInfoBean {
    public double money;
    public int payType;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
