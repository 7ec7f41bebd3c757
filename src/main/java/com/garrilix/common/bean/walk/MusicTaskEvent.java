/*
 * Carries one int type with a music task tap, set when it is built or later through setType.
 */
package com.garrilix.common.bean.walk;

/** The meditation music task was tapped. */
public class MusicTaskEvent {
    public int type;

    /**
     * Leaves type at its default of 0.
     */
    public MusicTaskEvent() {
    }

    public MusicTaskEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
