/*
 * Carries only an int type; the no-argument constructor leaves it 0, the same as an explicit type
 * of 0.
 */
package com.garrilix.common.bean.walk;

/** Some home data changed. */
public class DataUpdateEvent {
    public int type;

    public DataUpdateEvent() {
    }

    public DataUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
