/*
 * Carries an int position set by the constructor or the setter. The no-argument form leaves it 0,
 * which reads the same as position 0.
 */
package com.garrilix.common.event;

/** A daily task video at position. */
public class DailyTaskSeeVideoEvent {
    public int position;

    public DailyTaskSeeVideoEvent() {
    }

    public DailyTaskSeeVideoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
