/*
 * Holds one withdraw's request and outcome as plain fields behind getters and setters, with one
 * derived read, needVerify. Nothing is checked or converted on the way in: each setter stores its
 * argument as given and each getter returns it unchanged. Unset fields keep Java's defaults (null,
 * false, 0), except tips, which starts empty.
 */
package com.common.withdraw.tixian;

/**
 * A withdraw of the withdraw dialogs (BaseWithdrawDialogFragment): what is asked for (rule, amount, account,
 * checks) and, once done, what came of it.
 */
public class WithdrawInfoBean {
    private String withdrawId;
    private String captchaId;
    private boolean verifyCaptcha;
    private boolean verifyPhone;
    /**
     * A float, so an amount such as 0.3 is held as the nearest float value; compare it with a
     * tolerance rather than ==.
     */
    private float money;
    private String type;
    private String verifyMode;
    private boolean bindZfb;
    private boolean bindWx;
    /** 2: Alipay, 1: WeChat. */
    private int channel;
    private String verifyContent;
    // The answer.
    private boolean skipped;
    private boolean withdrawn;
    /**
     * Typed as Object, so a reader must cast to whatever the setter was given, and a wrong cast
     * fails only when it is read.
     */
    private Object amount;
    private int withdrawType;
    /**
     * getTips returns null only after setTips(null) is called.
     */
    private String tips = "";
    private String payMessage;

    /** A check (captcha or phone) is asked for before the withdraw. */
    public boolean needVerify() {
        // True when either flag is set: captcha false and phone true gives true, and both false
        // gives false.
        return verifyCaptcha || verifyPhone;
    }

    /** The verify dialog's text (HTML). */
    public String verifyContent() {
        return verifyContent;
    }

    /**
     * Its reader is verifyContent(), not getVerifyContent(), so tools that pair get/set names by
     * convention see this property as write-only.
     */
    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public boolean isVerifyCaptcha() {
        return verifyCaptcha;
    }

    public void setVerifyCaptcha(boolean verifyCaptcha) {
        this.verifyCaptcha = verifyCaptcha;
    }

    public boolean isVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(boolean verifyPhone) {
        this.verifyPhone = verifyPhone;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(String verifyMode) {
        this.verifyMode = verifyMode;
    }

    /**
     * A boolean read with a get prefix, unlike isVerifyCaptcha, so callers must use getBindZfb and
     * getBindWx.
     */
    public boolean getBindZfb() {
        return bindZfb;
    }

    public void setBindZfb(boolean bindZfb) {
        this.bindZfb = bindZfb;
    }

    public boolean getBindWx() {
        return bindWx;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(boolean withdrawn) {
        this.withdrawn = withdrawn;
    }

    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }
}
