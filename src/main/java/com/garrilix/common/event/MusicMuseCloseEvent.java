/*
 * Carries an int type from the constructor or the setter, or 0 when built without one.
 */
package com.garrilix.common.event;

/** The music unlock dialog closed. */
public class MusicMuseCloseEvent {
    public int type;

    public MusicMuseCloseEvent() {
    }

    public MusicMuseCloseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
