package com.garrilix.common.bean.tx;

/** One withdraw rule of the withdraw page: its amount, kind, video quota, checks and unlock state. */
public class WithdrawNoteRuleBean {
    private Integer withdrawId;
    private Double money;
    /** "random" for the random amount, otherwise the kind of rule. */
    private String type;
    private Integer needVideo;
    private Integer dayVideo;
    private Integer payType;
    private int verifyPhone;
    private boolean verifyCaptcha;
    private boolean big;
    /** Random rule still locked behind a video. */
    private Boolean jhjiesuo;
    /** Random rule still locked behind a sign-in video. */
    private Boolean qdjiesuo;
    private boolean select;

    public Integer getWithdrawId() {
        return withdrawId;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public Integer getNeedVideo() {
        return needVideo;
    }

    public Integer getDayVideo() {
        return dayVideo;
    }

    public Integer getPayType() {
        return payType;
    }

    public int isVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
    }

    public boolean isVerifyCaptcha() {
        return verifyCaptcha;
    }

    public void setVerifyCaptcha(boolean verifyCaptcha) {
        this.verifyCaptcha = verifyCaptcha;
    }

    public boolean isBig() {
        return big;
    }

    public Boolean getJhjiesuo() {
        return jhjiesuo;
    }

    public Boolean getQdjiesuo() {
        return qdjiesuo;
    }

    public void setQdjiesuo(Boolean qdjiesuo) {
        this.qdjiesuo = qdjiesuo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
