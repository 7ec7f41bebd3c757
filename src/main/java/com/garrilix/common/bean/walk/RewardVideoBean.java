package com.garrilix.common.bean.walk;

/** Answer of the flow-reward task. */
public class RewardVideoBean {
    public String gold;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
