package com.garrilix.common.event;

/** A home action by id (EventPositions.SIGN_IN, FLOATING_HB, REFRESH). */
public class WalkEvent {
    public int id;

    public WalkEvent() {
    }

    public WalkEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
