/*
 * Carries an int type, which is 0 until setType assigns it.
 */
package com.garrilix.common.event;

/** Random coins to take. */
public class RandomCoinEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
