/*
 * Carries one int type, 0 until setType is called, since no constructor takes it.
 */
package com.garrilix.common.bean.walk;

/** The stored gold changed. */
public class GoldUpdateEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
