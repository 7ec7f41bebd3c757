/*
 * Holds one sign-in reward's gold as text, which is null until set.
 */
package com.garrilix.common.bean.walk;

/** A sign-in reward. */
public class SignRewardBean {
    public String gold;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
