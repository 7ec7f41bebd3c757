/*
 * Holds the bound account's nickname and openid in public fields that are also reached through
 * getter and setter pairs.
 */
package com.garrilix.common.bean.tx;

/** The WeChat account bound for withdrawals. */
public class WechatBean {
    public String nickname;
    public String openid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
