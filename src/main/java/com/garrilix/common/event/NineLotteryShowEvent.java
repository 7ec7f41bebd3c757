/*
 * Has no constructor taking type, so type is 0 until setType runs.
 */
package com.garrilix.common.event;

/** Show the lottery. */
public class NineLotteryShowEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
