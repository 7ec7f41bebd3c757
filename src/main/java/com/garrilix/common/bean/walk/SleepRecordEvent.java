/*
 * Carries an int type for opening the sleep record. No constants are declared, and the no-argument
 * constructor leaves it 0.
 */
package com.garrilix.common.bean.walk;

/** Open the sleep record entry. */
public class SleepRecordEvent {
    public int type;

    public SleepRecordEvent() {
    }

    public SleepRecordEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
