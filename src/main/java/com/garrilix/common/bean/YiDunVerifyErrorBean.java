package com.garrilix.common.bean;

/** A refused captcha: whether the user has no tries left, and the text to show. */
public class YiDunVerifyErrorBean {
    private boolean captchaVerifyOut;
    private String captchaVerifyOutText;

    public YiDunVerifyErrorBean() {
    }

    public YiDunVerifyErrorBean(boolean captchaVerifyOut, String captchaVerifyOutText) {
        this.captchaVerifyOut = captchaVerifyOut;
        this.captchaVerifyOutText = captchaVerifyOutText;
    }

    public boolean isCaptchaVerifyOut() {
        return captchaVerifyOut;
    }

    public String getCaptchaVerifyOutText() {
        return captchaVerifyOutText;
    }
}
