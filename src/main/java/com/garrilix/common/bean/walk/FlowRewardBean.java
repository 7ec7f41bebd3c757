/*
 * Holds the reward's gold as a String, so sums need a parse first.
 */
package com.garrilix.common.bean.walk;

/** A data-flow reward. */
public class FlowRewardBean {
    public String gold;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
