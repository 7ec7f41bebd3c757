/*
 * Carries one int, type. No constructor takes it, so it stays 0 until setType is called.
 */
package com.garrilix.common.event;

/** The extra reward result. */
public class ShowExtraResultEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
