package com.garrilix.common.bean.walk;

/** The server's answer to a turned card: the prize, the user's gold after it, and the turns left. */
public class FlipCardBean {
    private int gold;
    private int total_gold;
    private int times;

    public int getGold() {
        return gold;
    }

    public int getTotal_gold() {
        return total_gold;
    }

    public int getTimes() {
        return times;
    }
}
