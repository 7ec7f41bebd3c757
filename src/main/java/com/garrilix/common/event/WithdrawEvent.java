package com.garrilix.common.event;

/** A reward video for a withdrawal was watched at position. */
public class WithdrawEvent {
    public int position;

    public WithdrawEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
