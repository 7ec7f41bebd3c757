/*
 * Carries one int, type, which stays 0 unless setType is called.
 */
package com.garrilix.common.event;

/** The withdraw page closed. */
public class WithdrawFinishEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
