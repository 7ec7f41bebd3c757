/*
 * Carries one int type, left at 0 unless setType is called.
 */
package com.garrilix.common.event;

/** Draw the lottery again. */
public class NineLotteryContinueEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
