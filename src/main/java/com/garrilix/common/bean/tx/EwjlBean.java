package com.garrilix.common.bean.tx;

/** The extra withdraw task: watch needNum videos (finishNum watched) to withdraw money. */
public class EwjlBean {
    private Float money;
    private Integer needNum;
    private Integer finishNum;
    private String icon;
    // The withdraw it leads to (WithdrawExtraDialogFragment).
    private String withdrawId;
    private String captchaId;
    private boolean verifyCaptcha;
    private boolean verifyPhone;
    private String type;
    private String verifyMode;
    private Boolean bind_zfb;
    private Boolean bind_wx;
    /** The extra withdrawals left today, and the check's text (HTML) when one is asked for. */
    private int remainNum;
    private String verifyContent;

    public int getRemainNum() {
        return remainNum;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public String getWithdrawId() {
        return withdrawId;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public boolean isVerifyCaptcha() {
        return verifyCaptcha;
    }

    public boolean isVerifyPhone() {
        return verifyPhone;
    }

    public String getType() {
        return type;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public Boolean getBind_zfb() {
        return bind_zfb;
    }

    public Boolean getBind_wx() {
        return bind_wx;
    }

    public Float getMoney() {
        return money;
    }

    public Integer getNeedNum() {
        return needNum;
    }

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public String getIcon() {
        return icon;
    }
}
